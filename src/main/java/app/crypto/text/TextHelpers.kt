package app.crypto.text

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import app.common.message.format.StringBuilderDecoder
import app.util.shared.common.CommonHelpers

/**
 * The outlined string helpers under the name the video player calls them by; each hands on to the stand-in that the
 * other callers use (the hidden strings are not decoded: see app.crypto.xor.StringDecoder).
 */
object TextHelpers {
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        StringBuilderDecoder.appendValue(bytes, key, builder, value)

    fun appendSecondValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        StringBuilderDecoder.appendValue(bytes, key, builder, value)

    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        CommonHelpers.displayMetricsOf(bytes, key, resources)

    /** Appends [value] to [builder] and logs the text under [tag]. */
    fun appendAndLog(builder: StringBuilder, value: Int, tag: String) {
        Log.i(tag, builder.append(value).toString())
    }
}
