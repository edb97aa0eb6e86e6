package app.common.text.builder

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: appends the string to the builder and hands back the text, via [StringDecoder]. */
object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)
}
