package lock.common.text

import app.core.strings.StringTable
import app.crypto.xor.StringDecoder

/** The lock page's hidden strings. */
object Texts {
    /** A hidden-string decoder shape: hands on to the in-place decoder stand-in, which leaves the bytes as they are. */
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) = StringTable.decodeInPlace(bytes, key)

    /** The event reported when the page closes at once: a hidden name, which the decoder stand-in gives as "". */
    @JvmStatic
    fun closeEvent(): String = StringDecoder.decode(byteArrayOf(), 0)
}
