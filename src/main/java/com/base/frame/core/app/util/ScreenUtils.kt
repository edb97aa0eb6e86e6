/*
 * Both sizes come from the system resources' display metrics, so they are in pixels and need no
 * context.
 */
package com.base.frame.core.app.util

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
