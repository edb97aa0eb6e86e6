package app.framework.base.ui.support.config

/** The text-size dialog's window (TextScaleFragment): it shows no title. */
object DialogConfig {
    @JvmStatic
    fun titleResId(): Int = 0
}
