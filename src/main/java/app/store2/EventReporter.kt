/*
 * Turns an ad event into a parameter bundle and hands it to the shared event dispatcher. The
 * bundle is created for the event key, then filled with the ad type, position, event name, event
 * type and key under decoded names before dispatch.
 */
package app.store2

import android.content.Context
import app.lifecycle2.EventDispatcher
import support.text.StringPool
import app.crypto.calls.outline.EncodedCalls
import app.crypto.xor.StringDecoder
import app.base.di.AppComponentHolder

object EventReporter {

    /**
     * Fetched from the component holder on each read rather than cached.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.getContext()

    fun reportAdEvent(
        adType: String,
        adPosition: String,
        eventName: String,
        eventType: String,
        eventKey: String
    ) {
        // Collects the event parameters and hands them to the dispatcher
        val bundle = EncodedCalls.newParams(byteArrayOf(), 208, eventKey)
        bundle.put(StringPool.decode(byteArrayOf(), 10), adType)
        bundle.put(StringDecoder.decode(byteArrayOf(), 189), adPosition)
        bundle.put(StringPool.decode(byteArrayOf(), 228), eventName)
        bundle.put(StringDecoder.decode(byteArrayOf(), 135), eventType)
        // eventKey goes in twice: once when the params are created and again as its own entry.
        bundle.put(StringPool.decode(byteArrayOf(), 136), eventKey)
        EncodedCalls.dispatch(byteArrayOf(), 73, EventDispatcher.instance, bundle)
    }
}
