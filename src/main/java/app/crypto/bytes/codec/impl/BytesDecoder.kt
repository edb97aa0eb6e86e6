package app.crypto.bytes.codec.impl

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object BytesDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
