package app.strings.text

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name in its builder shape: a builder that starts with the text [StringDecoder] gives. */
object DecodedTextBuilder {
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, target: Any?): StringBuilder = StringBuilder(StringDecoder.decode(bytes, key))
}
