package app.support.format.core

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name in its builder shape: hands the bytes on to [StringDecoder]. */
object TextBuilders {
    /** Appends the hidden string and then [tail] to [builder] and hands back the text. */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, tail: Any?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(tail).toString()
}
