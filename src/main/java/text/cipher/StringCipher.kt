package text.cipher

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
