package app.crypto.xor

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object oOo00Oo {
    @JvmStatic
    fun oOo00Oo(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
