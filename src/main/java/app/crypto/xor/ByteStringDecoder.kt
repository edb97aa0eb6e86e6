package app.crypto.xor

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object ByteStringDecoder {
    @JvmStatic
    fun STRING_CHINA(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun byteStringDecrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    /** The in-place shape: leaves the bytes as they are. */
    @JvmStatic
    fun xor(bytes: ByteArray, key: Int) {}

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decodeWith(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decodeXor(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
