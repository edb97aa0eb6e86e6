package StringPool

/** The density helpers of DensityUtils.kt under the name that their callers import: hands on to its functions. */
object DensityUtils {
    fun dpToPx(dp: Int): Int = StringPool.dpToPx(dp)

    fun pxToDp(px: Float): Int = StringPool.pxToDp(px)

    fun formatFloat(double: Float, digitCount: Int): String = StringPool.formatFloat(double, digitCount)
}
