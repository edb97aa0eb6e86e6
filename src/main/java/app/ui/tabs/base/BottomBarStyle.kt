package app.ui.tabs.base

/**
 * Style of the bottom tab bar's items: the text size (negative: the layout's own) and a color state list
 * resource for the text (0: the layout's own).
 */
object BottomBarStyle {
    @JvmField
    var textSize: Float = -1f

    @JvmField
    var bottomTextRes: Int = 0
}
