package app.crypto.builder.calls

import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import shared.route.RouteBundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Hidden-string helpers of the event reports: the keys and event names come from [StringDecoder]. */
object CallBridge {

    /** Parameters holding [value] under the hidden key. */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): RouteBundle =
        RouteBundle().apply { put(StringDecoder.decode(bytes, key), value) }

    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String?): RouteBundle = buildParams(bytes, key, value)

    /** Reports the event named by the hidden string with the parameters that have a value. */
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: RouteBundle) {
        val values = HashMap<String, String>()
        for ((k, v) in params) if (v != null) values[k] = v
        dispatcher.logEvent(StringDecoder.decode(bytes, key), values)
    }

    @JvmStatic
    fun post(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: RouteBundle) = dispatch(bytes, key, dispatcher, params)

    /** Colours the text from [start] to [end] (an outlined setSpan). */
    @JvmStatic
    fun spanColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)

    /** Gives the text from [start] to [end] the typeface style [style] (1: bold). */
    @JvmStatic
    fun spanStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)
}
