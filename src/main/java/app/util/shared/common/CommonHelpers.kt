package app.util.shared.common

import android.content.res.Resources
import android.text.Spannable
import android.util.DisplayMetrics
import app.common.message.format.StringBuilderDecoder
import app.crypto.reflect.HiddenCall
import codec.text.BuilderDecoder

/**
 * The outlined helpers under the name the one-key clean landing calls them by; each hands on to the stand-in that
 * the other callers use (the hidden strings are not decoded: see app.crypto.xor.StringDecoder).
 */
object CommonHelpers {
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        StringBuilderDecoder.appendDecoded(bytes, key, builder, value)

    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringBuilderDecoder.finish(bytes, key, builder)

    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        BuilderDecoder.appendDecodedAndBuild(bytes, key, builder)

    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        StringBuilderDecoder.setColorSpan(color, text, start, end, flags)

    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        HiddenCall.call(bytes, key, resources)
}
