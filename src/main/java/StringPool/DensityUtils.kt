/*
 * Converts between dp and px using the system display density, rounding to the nearest int, and
 * formats a float with a pattern that ends in digitCount.
 */
package StringPool

import android.content.res.Resources
import app.crypto.xor.StringDecoder
import kotlin.math.roundToInt

/**
 * dp转px
 */
fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * px转dp
 */
fun pxToDp(px: Float) = (px / Resources.getSystem().displayMetrics.density).roundToInt()


/**
 * 保留位数
 */
fun formatFloat(double: Float,digitCount:Int):String{
    return String.format(StringDecoder.decode(byteArrayOf(), 15) + digitCount + "", double)
}
