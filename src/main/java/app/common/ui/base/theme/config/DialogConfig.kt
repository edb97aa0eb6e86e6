package app.common.ui.base.theme.config

/** The album guide dialog's window (CleanupGuideFragment): it shows no title and no subtitle. */
object DialogConfig {
    @JvmStatic
    fun titleRes(): Int = 0

    @JvmStatic
    fun subtitleRes(): Int = 0
}
