package app.crypto.xor

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object Base64Decryptor {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
