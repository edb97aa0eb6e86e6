package com.mc.cpyr.utils

import android.content.Context

/** Density-independent pixels in pixels, by the context's display density. */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dimension(context: Context, dp: Int): Int = dp2px(context, dp)
}
