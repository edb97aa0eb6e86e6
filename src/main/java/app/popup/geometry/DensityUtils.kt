package app.popup.geometry

import android.content.Context

/**
 * description: 按 scaledDensity 换算为像素
 */
object DensityUtils {
    /**
     * 数值 -> [px]
     *
     * @param dp 需要转换的值
     * @return 转换结果
     */
    @JvmStatic
    fun dpToPx(context: Context , dp: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.scaledDensity
        return (dp * scale + 0.5f).toInt()
    }
}
