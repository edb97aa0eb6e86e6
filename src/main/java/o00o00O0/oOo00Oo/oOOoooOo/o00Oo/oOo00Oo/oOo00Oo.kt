package o00o00O0.oOo00Oo.oOOoooOo.o00Oo.oOo00Oo

import app.core.strings.StringTable

/** A hidden-string decoder name (in place, the result unused): hands on to the stand-in, which leaves the bytes as they are. */
object oOo00Oo {
    @JvmStatic
    fun oOo00Oo(bytes: ByteArray, key: Int) = StringTable.decodeInPlace(bytes, key)
}
