/*
 * Wraps a string in a SpannableStringBuilder whose whole text takes one foreground color.
 */
package app.ui.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class ColorSpanFactory {

    fun createColoredText(str: String, color: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(str)
        val length = spannableStringBuilder.length
        val span = ForegroundColorSpan(color)
        // With EXCLUSIVE_INCLUSIVE, text appended later at the end also takes the color, but text
        // inserted at the start does not.
        spannableStringBuilder.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableStringBuilder
    }

}
