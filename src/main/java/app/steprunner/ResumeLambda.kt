/*
 * Resumes the stored continuation with true whenever it is invoked, whatever Int it is given.
 */
package app.steprunner

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeLambda(val continuation: Continuation<Boolean>) : ((Int) -> Unit) {
    override fun invoke(ret: Int) {
        continuation.resume(true)
    }
}
