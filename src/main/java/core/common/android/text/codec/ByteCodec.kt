package core.common.android.text.codec

/** A hidden-string decoder name that decodes in place; the stand-in leaves the bytes as they are (see app.crypto.xor.StringDecoder). */
object ByteCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int) {
    }
}
