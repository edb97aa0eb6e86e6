package core.text.cipher.xor

import app.crypto.xor.StringDecoder
import java.nio.charset.Charset

/** A hidden-string decoder name: hands on to [StringDecoder] (which returns the bytes as they are). */
object XorText {
    /** Decodes [bytes] into [out] and gives [out] as text; the stand-in leaves the bytes as they are. */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)

    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)
}
