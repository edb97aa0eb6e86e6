package app.core.strings

/** Event names that the flow's route navigator reports around its route, and its in-place decoder shape. */
object StringTable {
    /** Reported before the navigator routes to the flow's page (plain name: no caller shows it). */
    @JvmStatic fun beforeRouteEvent(): String = "flow_route_before"

    /** Reported once the navigator has routed (plain name: no caller shows it). */
    @JvmStatic fun afterRouteEvent(): String = "flow_route_after"

    /** A hidden-string decoder shape: hands the bytes to the decoder stand-in, which leaves them as they are. */
    @JvmStatic fun decodeInPlace(bytes: ByteArray, key: Int) {
        app.crypto.xor.StringDecoder.decode(bytes, key)
    }
}
