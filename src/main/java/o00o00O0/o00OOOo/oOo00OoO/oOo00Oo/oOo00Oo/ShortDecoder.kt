package o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo

import app.crypto.xor.StringDecoder

/** The same hidden-string decoder name, called inline one segment shorter: hands on to [StringDecoder]. */
fun oOo00Oo(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
