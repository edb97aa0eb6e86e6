package app.crypto.calls.outline

import app.crypto.builder.calls.CallBridge
import app.lifecycle2.EventDispatcher
import shared.route.RouteBundle

/** A name of the event-report helpers: hands on to [CallBridge]. */
object EncodedCalls {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String?): RouteBundle = CallBridge.buildParams(bytes, key, value)

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: RouteBundle) =
        CallBridge.dispatch(bytes, key, dispatcher, params)
}
