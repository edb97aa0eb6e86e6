/*
 * Bridges a callback-style Consumer to a suspended coroutine: the boolean passed to accept is
 * logged, then returned as the continuation's successful result.
 */
package app.async.resume

import app.crypto.xor.ByteStringDecoder
import app.crash.DebugLog
import app.func.Consumer
import kotlin.coroutines.Continuation

/** Logs the accepted boolean and resumes the waiting continuation with it. */
class BooleanResumer<T>(
    @JvmField val continuation: Continuation<Any?>
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Null or non-Boolean input throws ClassCastException here, before logging, leaving the
        // continuation unresumed.
        val result = value as Boolean
        DebugLog.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 45),
            ByteStringDecoder.decode(byteArrayOf(), 143) + result
        )
        continuation.resumeWith(Result.success(result))
    }
}
