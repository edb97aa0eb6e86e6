/*
 * Screen width and height in pixels, read from the system resources' display metrics.
 */
package app.base.common.core.tools.util

import android.content.res.Resources

object ScreenUtils {
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
