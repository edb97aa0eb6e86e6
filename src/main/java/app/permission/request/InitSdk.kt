/*
 * Waits for the helper's network-dependent timeout, then starts the SDK with proceed set, which
 * skips the config readiness check.
 */
package app.permission.request

import app.crash.DebugLog
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.delay
import support.text.StringPool

suspend fun initSdk(helper: SdkPrepareHelper) {
    val networkWaitTimeout = helper.networkWaitTimeout
    DebugLog.logDebug(
        StringPool.decode(byteArrayOf(), 57),
        StringPool.decode(byteArrayOf(), 213) + networkWaitTimeout
    )
    // A timeout of 0, as returned with no network, resumes at once.
    delay(networkWaitTimeout)
    val source = StringDecoder.decode(byteArrayOf(), 176)
    helper.startSdk(source, true)
}
