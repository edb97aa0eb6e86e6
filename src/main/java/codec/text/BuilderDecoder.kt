package codec.text

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object BuilderDecoder {
    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun appendClosing(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    /** Appends the hidden string and then [value] to [builder]. */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
