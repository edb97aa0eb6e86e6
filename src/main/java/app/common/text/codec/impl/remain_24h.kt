package app.common.text.codec.impl

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object remain_24h {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
