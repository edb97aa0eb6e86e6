package o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object oOo00Oo {
    @JvmStatic
    fun oOo00Oo(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
