/*
 * Builds a SpannableString in which the first occurrence of each non-null keyword gets an absolute
 * text size. highlight passes false to applyStyleSpan, so no bold span is added on that path.
 */
package app.base.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.common.message.format.StringBuilderDecoder

object TextHighlighter {
    /**
     * 关键字字号高亮
     * @param text String
     * @param keywords Array<out String?>
     * @param relSize Int
     * @return SpannableString
     */
    fun highlight(text: String, keywords: Array<out String?>, relSize: Int): SpannableString {
        val content = text
        val match = keywords;
        val spanStr = SpannableString(content)

        // A relSize of zero or below returns the text with no spans at all.
        if (relSize > 0) {
            for (keyword in match) {
                if (keyword == null) continue
                // Only the first match is sized: in "abcab", keyword "ab" covers 0 to 2 and the
                // later "ab" stays plain.
                val index = content.indexOf(keyword)
                if (index < 0) continue

                // The true flag makes relSize a dp value, which the span converts to pixels when
                // the text is drawn.
                spanStr.setSpan(
                    AbsoluteSizeSpan(relSize, true),
                    index,
                    index + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                applyStyleSpan(spanStr, false, index, index + keyword.length)
            }
        }
        return spanStr
    }

    /**
     * 关键字高亮
     * @param spannable SpannableString
     * @param b Boolean
     * @param start Int
     * @param keywordLen Int
     */
    fun applyStyleSpan(spannable: SpannableString, b: Boolean, start: Int, keywordLen: Int) {
        if (b) StringBuilderDecoder.setStyleSpan(Typeface.BOLD, spannable, start, keywordLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
