package common.util.strings.codec.xor

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object XorDecryptor {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
