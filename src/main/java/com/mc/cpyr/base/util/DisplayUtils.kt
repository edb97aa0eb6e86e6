package com.mc.cpyr.base.util

import android.content.res.Resources

/** Density-independent sizes turned into pixels of this screen. */
object DisplayUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + if (dp < 0) -0.5f else 0.5f).toInt()
}
