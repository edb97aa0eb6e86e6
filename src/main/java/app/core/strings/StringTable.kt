package app.core.strings

/** Event names that the flow's route navigator reports around its route, and its in-place decoder shape. */
object StringTable {
    /** Reported before the navigator routes to the flow's page: a hidden name, which the decoder stand-in gives as "". */
    @JvmStatic fun beforeRouteEvent(): String = app.crypto.xor.StringDecoder.decode(byteArrayOf(), 0)

    /** Reported once the navigator has routed: a hidden name, as above. */
    @JvmStatic fun afterRouteEvent(): String = app.crypto.xor.StringDecoder.decode(byteArrayOf(), 0)

    /** A hidden-string decoder shape: hands the bytes to the decoder stand-in, which leaves them as they are. */
    @JvmStatic fun decodeInPlace(bytes: ByteArray, key: Int) {
        app.crypto.xor.StringDecoder.decode(bytes, key)
    }
}
