package app.util.text.codec

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
