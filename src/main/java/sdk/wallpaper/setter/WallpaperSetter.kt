package sdk.wallpaper.setter

/** Setting a wallpaper: [Callback] hears when it has been set. */
object WallpaperSetter {
    interface Callback {
        fun onFinished()
    }
}
