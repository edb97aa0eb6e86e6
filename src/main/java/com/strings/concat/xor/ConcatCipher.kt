package com.strings.concat.xor

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder] (which returns the bytes as they are). */
object ConcatCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    /** The decoded text appended to [builder], then [value]. */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()
}
