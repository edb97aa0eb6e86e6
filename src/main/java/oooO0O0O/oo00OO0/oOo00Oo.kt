package oooO0O0O.oo00OO0

import java.nio.charset.Charset

/** The charset that the code names by its shrunk name after its in-place XOR loops: UTF-8 (Kotlin's `Charsets.UTF_8`). */
object oOo00Oo {
    @JvmField
    val oOo00Oo: Charset = Charsets.UTF_8
}
