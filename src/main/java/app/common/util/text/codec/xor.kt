package app.common.util.text.codec

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object xor {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
