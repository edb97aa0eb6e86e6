/*
 * Creates a JitterAnimator bound to the given lifecycle and view, starts it, and returns it as a
 * BaseAnimator.
 */
package app.view.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

object AnimatorUtil {
    fun createJitterAnimator(view: View, lifecycle: Lifecycle): BaseAnimator {
        return JitterAnimator(lifecycle, view).apply {
            start()
        }
    }
}
