package app.wallpaper.detail.image

/**
 * Result callback that ignores the value it receives.
 */
object IgnoreIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
    }

}
