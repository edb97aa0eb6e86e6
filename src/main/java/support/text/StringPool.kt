/*
 * Five entry points that each hand the same bytes and key straight to StringDecoder.
 */
package support.text

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object StringPool {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    /**
     * Being an operator, this also lets Kotlin callers write StringPool[bytes, key].
     */
    @JvmStatic
    operator fun get(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun getStrPool(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
