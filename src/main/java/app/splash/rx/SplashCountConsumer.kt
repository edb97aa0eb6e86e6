/*
 * Logs the step's label together with the accepted Int, then resumes the continuation with true.
 */
package app.splash.rx

import O000O00O.o0oO0Ooo.oOo00Oo
import app.func.Consumer
import app.permission.request.PermissionHelper
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlin.coroutines.Continuation

class SplashCountConsumer<T>(
    private val activity: SimpleStartupActivity.Step,
    private val continuation: Continuation<Boolean>,
) : Consumer<Any> {

    override fun accept(t: Any) {
        // A non-Int value fails this cast with ClassCastException before anything is logged or
        // resumed.
        t as Int
        PermissionHelper.getPermissionController().logEvent(oOo00Oo.o0OoOO(byteArrayOf(), 103) + this.activity.step.label() + oOo00Oo.o0OoOO(byteArrayOf(), 197) + t)
        this.continuation.resumeWith(Result.success(true))
    }
}
