package app.crypto.bytes

/** A hidden-string decoder name, in-place shape: leaves the bytes as they are (see app.crypto.xor.StringDecoder). */
object ByteArrayDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int) {}
}
