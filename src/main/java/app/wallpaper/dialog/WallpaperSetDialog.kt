package app.wallpaper.dialog

/** What the set-wallpaper handlers ([BitmapClickHandler], [BitmapSaveHandler]) are handed: their dialog. */
object WallpaperSetDialog {
    /** Implemented by [LockScreenTipDialog], which hands itself to its buttons' handlers. */
    interface DialogHolder {
        val owner: LockScreenTipDialog
    }
}
