/*
 * Resumes the held Boolean continuation with each accepted value, which must be a Boolean.
 */
package app.splash.rx

import app.func.Consumer
import kotlin.coroutines.Continuation

class ContinuationBoolResumer<T>(
    private val continuation: Continuation<Boolean>,
) : Consumer<Any> {

    override fun accept(t: Any) {
        this.continuation.resumeWith(Result.success(t as Boolean))
    }
}
