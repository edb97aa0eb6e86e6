package app.support.format.core

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name in its builder shape: hands the bytes on to [StringDecoder]. */
object TextBuilders {
    /** Appends the hidden string and then [tail] to [builder] and hands back the text. */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, tail: Any?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(tail).toString()

    /** A new builder for the text that the caller then sets on [view]: the outlined helper's shape. */
    @JvmStatic
    fun labelBuilder(bytes: ByteArray, key: Int, view: android.widget.TextView): StringBuilder =
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooOOO0(bytes, key, view)

    @JvmStatic
    fun prefixBuilder(bytes: ByteArray, key: Int, view: android.widget.TextView): StringBuilder =
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooOOO0(bytes, key, view)
}
