/*
 * Maps a type number to a label and reports that label as an event.
 */
package app.util2

import StringPool.cipher.PooledStringDecoder
import app.crypto.calls.outline.EncodedCalls
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher

/**
 * 上报类型
 */
fun reportType(type: Int) {
    val titleText = getTypeLabel(type)
    // The label goes into newParams, then again under a decoded key, before dispatch through
    // EventDispatcher.instance.
    val eventParams = EncodedCalls.newParams(byteArrayOf(), 118, titleText)
    eventParams[StringDecoder.decode(byteArrayOf(), 195)] = titleText
    EncodedCalls.dispatch(byteArrayOf(), 211, EventDispatcher.instance, eventParams)
}

/**
 * 获取类型标题
 */
fun getTypeLabel(type: Int): String {
    return when (type) {
        // Only 2 and 4 have their own labels; 1, 8 or any other value gets the fallback.
        2 -> PooledStringDecoder.decode(byteArrayOf(), 179)
        4 -> PooledStringDecoder.decode(byteArrayOf(), 17)
        else -> PooledStringDecoder.decode(byteArrayOf(), 252)
    }
}
