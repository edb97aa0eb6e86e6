/*
 * Drives one ObjectAnimator over a float property of a view. It republishes the animator's start,
 * repeat, end and cancel callbacks as AnimationEvents on `state`. `animate` builds the animator,
 * attaches the shared listener and starts it. `cancel` stops the animator and then drops both
 * references. Once `animator` is null, every callback posts null instead of an event.
 */
package app.animation.property

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class ObjectAnimatorDriver(owner: LifecycleOwner, onStateChange: (MutableLiveData<AnimationEvent>) -> Unit) :
    LifecycleAnimator(owner, onStateChange) {

    var animator: ObjectAnimator? = null
    /**
     * LiveData.setValue must run on the main thread. These callbacks come from the animator, so
     * `animate` has to be called there.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
            state.setValue(
                when {
                    animator != null -> AnimationEvent.Repeated()
                    else -> null
                }
            )
        }

        override fun onAnimationEnd(animation: Animator) {
            // Detaches itself when the run finishes, so the finished animator no longer references
            // this listener.
            animator?.removeListener(this)
            state.setValue(
                when {
                    animator != null -> AnimationEvent.Ended(animation)
                    else -> null
                }
            )
        }

        // `cancel()` below fires this callback synchronously while `animator` is still set, so a
        // Cancelled event is posted. onAnimationEnd then follows and posts Ended.
        override fun onAnimationCancel(animation: Animator?) {
            state.setValue(
                when {
                    animator != null -> AnimationEvent.Cancelled()
                    else -> null
                }
            )
        }

        override fun onAnimationStart(animation: Animator) {
            state.setValue(
                when {
                    animator != null -> AnimationEvent.Started(animation)
                    else -> null
                }
            )
        }
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animator = ObjectAnimator.ofFloat(
            view,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 231),
            *values
        )
        animator?.addListener(listener)
        // Starts and ends slowly and is fastest in the middle.
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        listener = null
        // Cleared only after `animator?.cancel()` has returned, so the Cancelled and Ended events
        // fire before the guards above start yielding null.
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

}
