package app.crypto.strings

import app.crypto.xor.StringDecoder
import java.nio.charset.Charset

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object CharsetStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String =
        StringDecoder.decode(bytes, key, out, charset)
}
