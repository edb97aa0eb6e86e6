/*
 * Puts a new foreground colour or style span over a range of a Spannable; the apply and set
 * aliases call setColorSpan or setStyleSpan, and appendDecoded hands on to StringBuilderHelper.
 */
package app.text.span

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

// Colours or styles a part of a text.
object SpanHelper {

    /**
     * start and end are character offsets with end exclusive; flags takes Spannable's SPAN_*
     * values, e.g. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
     */
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)

    /**
     * style is a Typeface style constant such as Typeface.BOLD.
     */
    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)

    @JvmStatic
    fun applyColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)

    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)

    /** Appends the hidden string to [builder] and hands back the text ([app.common.text.builder.StringBuilderHelper.appendDecoded]). */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        app.common.text.builder.StringBuilderHelper.appendDecoded(bytes, key, builder)
}
