/*
 * Animates a plain float that is not tied to any view property. Each frame's value is formatted by
 * ValueFormatter and published as a Named event, alongside Started and Ended. `startAnimation`
 * lets the caller set a delay and interpolator. `animate` uses ValueAnimator defaults and ignores
 * `view`. `pause`, `resume` and `cancel` act on whichever animator was created last.
 */
package app.animation.property

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.animation.format.ValueFormatter

class ValueAnimatorDriver(owner: LifecycleOwner, onStateChange: (MutableLiveData<AnimationEvent>) -> Unit) :
    LifecycleAnimator(owner, onStateChange) {

    var animator: ValueAnimator? = null

    fun startAnimation(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.setDuration(duration)
        animator?.interpolator = interpolator
        // The delay and interpolator are set before `start()` so the first frame already uses
        // them.
        animator?.startDelay = delay
        attachListeners()
        animator?.start()
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.setDuration(duration)
        attachListeners()
        animator?.start()
    }

    /**
     * Each call adds another pair of listeners, so calling it twice on one animator doubles every
     * event.
     */
    fun attachListeners() {
        animator?.addUpdateListener {
            // Always a Float, because the animator is built with `ofFloat`.
            val value = it.animatedValue as Float
            val event = when {
                // Yields null once `cancel()` has cleared `animator`.
                animator != null -> AnimationEvent.Named(ValueFormatter.getInstance().format(value))
                else -> null
            }
            state.setValue(event)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            // Repeats and cancels post nothing. A cancel is still reported, because Android calls
            // onAnimationEnd after onAnimationCancel, which posts Ended.
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                state.setValue(AnimationEvent.Ended(animation))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                state.setValue(AnimationEvent.Started(animation))
            }
        })
    }

    override fun cancel() {
        // Fires the Ended event synchronously, before the reference is cleared.
        animator?.cancel()
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

}
