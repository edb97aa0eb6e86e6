package me.jessyan.autosize.utils

import android.content.Context

/** Stand-in for AndroidAutoSize's ScreenUtils (not served): the screen size from the display metrics. */
object ScreenUtils {
    @JvmStatic
    fun getScreenSize(context: Context?): IntArray {
        val dm = (context ?: return intArrayOf(0, 0)).resources.displayMetrics
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }
}
