/*
 * Bridges a Boolean consumer callback to a suspended coroutine by resuming it with the received
 * value.
 */
package app.splash.rx

import app.func.Consumer
import kotlin.coroutines.Continuation

class ContinuationCallback<T>(
        private val continuation: Continuation<Boolean>
) : Consumer<Boolean> {

    override fun accept(value: Boolean) {
        continuation.resumeWith(kotlin.Result.success(value))
    }
}
