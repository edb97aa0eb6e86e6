/*
 * Runnable that logs the shared counter and resumes the continuation with true once that counter
 * is zero or below.
 */
package app.splash.rx

import O000O00O.o0oO0Ooo.oOo00Oo
import app.permission.request.PermissionHelper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class CountdownCompletion(
    private val remaining: AtomicInteger,
    private val continuation: Continuation<Boolean>,
) : Runnable {

    override fun run() {
        PermissionHelper.getPermissionController().logMessage(oOo00Oo.o0OoOO(byteArrayOf(), 60) + this.remaining.get())
        // The count is read again here, so a positive value leaves the coroutine suspended.
        if (this.remaining.get() <= 0) {
            this.continuation.resumeWith(Result.success(true))
        }
    }
}
