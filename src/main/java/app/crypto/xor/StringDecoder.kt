package app.crypto.xor

/**
 * Stand-in for the app's hidden-string decoder. The code hands it byte arrays that the published build filled
 * and this source leaves empty; it does not decode: it returns the bytes as they are (an empty array gives "").
 * The key is unused. The other decoder names hand on to this one.
 */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    /** The shape that also names the bytes' own array and charset; as [decode]. */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: java.nio.charset.Charset): String = String(bytes, charset)

    /** The shape that takes the key first and the hidden text as a string; as [decode], the text as it is. */
    @JvmStatic
    fun decode(key: Int, text: String): String = text

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = decode(bytes, key)

    /** The outlined shape that takes no bytes (its hidden text is built in); as [decode] of no bytes: "". */
    @JvmStatic
    fun getKey(): String = ""

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    operator fun get(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    operator fun invoke(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun str(bytes: ByteArray, key: Int): String = decode(bytes, key)

    /** A builder that starts with the hidden string (as [decode]), for the text of the given view. */
    @JvmStatic
    fun builderFor(bytes: ByteArray, key: Int, view: android.widget.TextView): StringBuilder = StringBuilder(decode(bytes, key))

    /** The compiled listeners' test of a Boolean? value against true; the bytes and key are unused. */
    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
