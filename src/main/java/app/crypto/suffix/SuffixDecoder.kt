package app.crypto.suffix

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object SuffixDecoder {
    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun decodeAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = decodeAndFinish(bytes, key, builder)

    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = decodeAndFinish(bytes, key, builder)
}
