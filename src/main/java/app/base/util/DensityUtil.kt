/*
 * Converts dp values to pixels using the application's display density.
 */
package app.base.util

import app.base.di.AppComponentHolder

object DensityUtil {
    /**
     * dp转换像素
     * @param value Float
     * @return Int
     */
    fun dpToPx(value: Float): Int {
        val appCtx = AppComponentHolder.baseAppComponent.getApplication()
        // Adding 0.5 before truncating rounds the result, so 10dp at density 2.75 gives 27.5,
        // which becomes 28.
        return (appCtx.resources.displayMetrics.density * value + 0.5f).toInt()
    }
}
