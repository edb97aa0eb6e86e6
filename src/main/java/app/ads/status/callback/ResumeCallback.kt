/*
 * Bridges a two-argument callback to a suspended coroutine. It resumes the coroutine with the
 * second argument as a Boolean and ignores the first.
 */
package app.ads.status.callback

import app.func.BiConsumer
import kotlin.coroutines.Continuation

class ResumeCallback<T, O>(@JvmField val continuation: Continuation<Boolean>) :
    BiConsumer<T, O> {
    override fun acceptPair(first: T, second: O) {
        continuation.resumeWith(Result.success((second as Boolean)))
    }
}
