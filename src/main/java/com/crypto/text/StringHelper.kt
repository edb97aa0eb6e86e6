/*
 * Builds scene texts from one entry point: each method hands its arguments unchanged to
 * StringBuilderDecoder or SpanHelper.
 */
package com.crypto.text

import android.text.Spannable
import app.common.message.format.StringBuilderDecoder
import app.text.span.SpanHelper

/** Builds a scene's texts: hidden parts appended through [StringBuilderDecoder], spans set through [SpanHelper]. */
object StringHelper {
    /**
     * Returns the builder, so a caller can add several parts in a chain.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        StringBuilderDecoder.appendDecoded(bytes, key, builder, value)

    /**
     * Returns a String rather than the builder, so it is the last call of such a chain.
     */
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringBuilderDecoder.finish(bytes, key, builder)

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        SpanHelper.setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        SpanHelper.setStyleSpan(style, text, start, end, flags)
}
