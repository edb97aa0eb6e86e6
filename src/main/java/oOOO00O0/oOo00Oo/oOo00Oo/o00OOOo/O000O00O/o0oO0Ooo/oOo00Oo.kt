package oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.O000O00O.o0oO0Ooo

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object oOo00Oo {
    @JvmStatic
    fun o0OoOO(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
