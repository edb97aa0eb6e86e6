/*
 * Receives ad status updates, logs each one, and forwards a message to the event dispatcher only
 * for Shown and Dismissed; every other status is only logged.
 */
package app.ads.lifecycle

import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import app.func.Consumer
import app.lifecycle2.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import text.cipher.StringCipher

object AdStatusConsumer : Consumer<AdStatus?> {

    override fun accept(status: AdStatus?) {
        DebugLog.logDebug(ByteStringDecoder.decode(byteArrayOf(), 252), ByteStringDecoder.decode(byteArrayOf(), 138) + status)
        // Null falls into the else branch, since it matches neither enum constant.
        when (status) {
            AdStatus.Shown -> {
                EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 33))
            }
            AdStatus.Dismissed -> {
                EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 76))
            }
            else -> {
                // NO-OP
            }
        }
    }
}
