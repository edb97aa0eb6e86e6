package app.common.track.params

import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher

/** Builds an event's parameters and logs the event; the names are hidden strings (bytes and key). */
object EventReporter {
    fun paramsOf(bytes: ByteArray, key: Int, value: String): MutableMap<String, String> =
        mutableMapOf(StringDecoder.decode(bytes, key) to value)

    fun report(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, String>) =
        dispatcher.logEvent(StringDecoder.decode(bytes, key), params)
}
