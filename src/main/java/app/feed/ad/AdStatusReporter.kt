/*
 * Logs each ad status it receives under a decoded tag, as a decoded message, then a decoded
 * separator, then the status text.
 */
package app.feed.ad

import app.crash.DebugLog
import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.xor.StringDecoder

object AdStatusReporter : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        // The cast throws on a null argument, so callers must always pass a non-null status.
        val status = t as AdStatus
        val tag = StringDecoder.decode(byteArrayOf() , 95)
        // undo the chained XOR encoding in place
        val bytes = byteArrayOf()
        for (index in 12 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (53 xor bytes[0].toInt()).toByte()
        DebugLog.logDebug(tag,
                String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf() , 86) + status)
    }
}
