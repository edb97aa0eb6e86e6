package app.crypto.text

import app.common.message.format.StringBuilderDecoder

/** Builds paths and texts: a builder started with a text, and a hidden part appended through [StringBuilderDecoder]. */
object TextBuilder {
    @JvmStatic
    fun start(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun startWith(text: String, c: Char): StringBuilder = StringBuilder(text).append(c)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringBuilderDecoder.appendDecoded(bytes, key, builder)
}
