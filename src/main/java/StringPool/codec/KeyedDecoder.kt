package StringPool.codec

import app.crypto.xor.StringDecoder
import java.nio.charset.Charset

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object KeyedDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    /** Decodes [bytes] with [key] into [out] and gives [out] as text; the stand-in leaves the bytes as they are. */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = String(out, charset)
}
