/*
 * Turns each kind of app event into a RouteBundle and hands it off through CallBridge. Every log
 * method follows the same three steps: create the bundle from CallBridge (passing the nullable
 * argument), add the caller's values under keys decoded by StringDecoder or StringCodec, then give
 * the bundle and EventDispatcher back to CallBridge. No state is kept between calls.
 */
package app.analytics

import android.content.Context
import app.crypto.builder.calls.CallBridge
import app.crypto.xor.StringDecoder
import app.base.di.AppComponentHolder
import app.lifecycle2.EventDispatcher
import shared.route.RouteBundle
import app.util.text.codec.StringCodec

/**
 * EventTracker — builds a parameter bundle for each event and hands it,
 * together with [EventDispatcher], to [CallBridge].
 */
object EventTracker {

    /**
     * The getter reads AppComponentHolder on every access, so no Context is cached in this object.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun logEvent(category: String, label: String?) {
        // The label goes both into bundle creation and, below, under its own key.
        val routeBundle: RouteBundle = CallBridge.buildParams(ByteArray(0), 125, label)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 199), category)
        routeBundle.put(StringCodec.decode(ByteArray(0), 114), label)
        CallBridge.dispatch(ByteArray(0), 179, EventDispatcher, routeBundle)
    }

    fun logScreen(screenName: String?) {
        val routeBundle: RouteBundle = CallBridge.buildParams(ByteArray(0), 122, screenName)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 160), screenName)
        CallBridge.dispatch(ByteArray(0), 19, EventDispatcher, routeBundle)
    }

    fun logTimedEvent(action: String, duration: String?) {
        // This method, logPurchase and logUserAction start with createParams; the other three
        // start with buildParams.
        val routeBundle: RouteBundle = CallBridge.createParams(ByteArray(0), 5, duration)
        routeBundle.put(StringCodec.decode(ByteArray(0), 219), action)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 179), duration)
        CallBridge.dispatch(ByteArray(0), 32, EventDispatcher, routeBundle)
    }

    fun logPurchase(productId: String, price: String?) {
        val routeBundle: RouteBundle = CallBridge.createParams(ByteArray(0), 150, price)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 197), productId)
        routeBundle.put(StringCodec.decode(ByteArray(0), 193), price)
        CallBridge.dispatch(ByteArray(0), 101, EventDispatcher, routeBundle)
    }

    fun logUserAction(actionType: String, value: String?) {
        val routeBundle: RouteBundle = CallBridge.createParams(ByteArray(0), 85, value)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 151), actionType)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 120), value)
        // This is the only method here that finishes with CallBridge.post instead of dispatch.
        CallBridge.post(ByteArray(0), 201, EventDispatcher, routeBundle)
    }

    fun logError(errorType: String, message: String?) {
        val routeBundle: RouteBundle = CallBridge.buildParams(ByteArray(0), 7, message)
        routeBundle.put(StringDecoder.decode(ByteArray(0), 188), errorType)
        // A null message is passed to put unchanged, with no check first.
        routeBundle.put(StringDecoder.decode(ByteArray(0), 116), message)
        CallBridge.dispatch(ByteArray(0), 108, EventDispatcher, routeBundle)
    }

}
