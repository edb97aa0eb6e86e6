package app.crypto.xor

/** A hidden-string decoder name (GUIDE convention 1) whose calls name a nested decoder; hands on to [app.crypto.xor.StringDecoder], which does not decode. */
object StringPool {
    object StringDecoder {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = app.crypto.xor.StringDecoder.decode(bytes, key)
    }
}
