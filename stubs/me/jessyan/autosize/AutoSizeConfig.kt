package me.jessyan.autosize

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (not served): holds the screen size and the design size
 * in dp that the app sets; nothing rescales the density from them.
 */
class AutoSizeConfig private constructor() {
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var designWidth: Int = 360
    var designHeight: Int = 640

    fun setDesignWidthInDp(width: Int): AutoSizeConfig {
        designWidth = width
        return this
    }

    fun setDesignHeightInDp(height: Int): AutoSizeConfig {
        designHeight = height
        return this
    }

    companion object {
        private val sInstance by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = sInstance
    }
}
