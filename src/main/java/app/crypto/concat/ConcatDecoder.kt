package app.crypto.concat

import app.strings.concat.helper.StringConcat

/** The hidden-string concatenation under the name some callers import: hands on to [StringConcat.appendDecoded]. */
object ConcatDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder, text: String): String =
        StringConcat.appendDecoded(bytes, key, builder, text)
}
