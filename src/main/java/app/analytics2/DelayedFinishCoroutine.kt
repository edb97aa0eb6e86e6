/*
 * Suspends for delayMillis, writes a debug log entry, then finishes the given LaunchActivity.
 */
package app.analytics2

import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.launch2.LaunchActivity
import runtime.coroutines.CoroutineUtils

suspend fun delayedFinish(controller: LaunchActivity, delayMillis: Long) {
    CoroutineUtils.delay(delayMillis)
    DebugLog.logDebug(ByteStringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 147))
    controller.finish()
}
