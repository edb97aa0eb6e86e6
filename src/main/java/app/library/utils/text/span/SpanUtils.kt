package app.library.utils.text.span

import android.text.SpannableString
import app.util.text.highlightPlain

// Colours each of the keys in the text.
object SpanUtils {
    fun highlight(text: String, keys: Array<out String?>, color: Int): SpannableString = highlightPlain(text, *keys, color = color)
}
