/*
 * Builds SpannableStrings that colour, and optionally embolden, the first occurrence of each key
 * in a text. The plain and receiver forms forward to highlight with bold off.
 */
package app.util.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

@Suppress("SpellCheckingInspection")
fun highlight(content: String, vararg keys: String?, color: Int, bold: Boolean): SpannableString {
  val result = SpannableString(content)
  // A zero colour returns the text unstyled and also skips bold.
  if (color == 0) {
    return result
  }
  for (key in keys) {
    if (key == null) continue
    // Only the first match is styled. For example, content "a-a" with key "a" colours only the
    // range from 0 to 1.
    val index = content.indexOf(key)
    if (index < 0) {
      continue
    }
    result.setSpan(ForegroundColorSpan(color), index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setBold(result, bold, index, index + key.length)
  }
  return result
}

fun setBold(string: SpannableString, bold: Boolean, start: Int, end: Int) {
  if (bold) string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun highlightPlain(content: String, vararg keys: String?, color: Int): SpannableString =
  highlight(content, *keys, color = color, bold = false)

/** Colours each of [keys] in the text, in the receiver form the callers use. */
fun String.highlight(keys: Array<out String?>, color: Int): SpannableString = highlightPlain(this, *keys, color = color)
