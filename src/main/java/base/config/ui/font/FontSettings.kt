package base.config.ui.font

/**
 * The news pages' font level: 0 regular, 1 large, 2 extra large. The content requests and the detail page's
 * text zoom read it.
 */
class FontSettings private constructor() {

    var fontSize: Int = 0

    companion object {
        private val holder: FontSettings by lazy { FontSettings() }

        @JvmStatic
        fun getInstance(): FontSettings = holder
    }
}
