/*
 * Runs two animators on the same view together and reports the animation's lifecycle as
 * AnimationEvent values posted to the inherited state. animate builds a new set of two endlessly
 * repeating animators that share the given values, duration and decelerate interpolator. pause,
 * resume and cancel act on that set and do nothing before animate has been called. cancel also
 * clears the listener and the set, so no further events are posted for it.
 */
package app.animation.property

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.crypto.text.TextDecoder
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.crypto.xor.StringDecoder

class AnimatorSetController(
    lifecycleOwner: LifecycleOwner,
    observer: Function1<MutableLiveData<AnimationEvent>, Unit>
) :
    LifecycleAnimator(lifecycleOwner, observer) {
    /**
     * This is null before animate and after cancel. While it is null, the listener posts null
     * instead of an event.
     */
    @JvmField
    var animatorSet: AnimatorSet? = null

    @JvmField
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // setValue is the main-thread LiveData setter, so these callbacks depend on the
            // animation running on the main thread.
            state.setValue(if (animatorSet != null) AnimationEvent.Started(animation) else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            state.setValue(if (animatorSet != null) AnimationEvent.Ended(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            state.setValue(if (animatorSet != null) AnimationEvent.Cancelled() else null)
        }

        override fun onAnimationRepeat(animation: Animator) {
            state.setValue(if (animatorSet != null) AnimationEvent.Repeated() else null)
        }
    }

    override fun animate(view: View, duration: Long, vararg propertyValues: Float) {
        // Each call replaces the field with a new set and does not cancel any earlier one.
        animatorSet = AnimatorSet()
        // Both animators take the same values on two different properties of the view; passing 0f
        // and 1f moves both from 0 to 1 together.
        val leadAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), 117), *propertyValues
        )
        val pairedAnimator = ObjectAnimator.ofFloat(
            view,
            TextDecoder.decode(byteArrayOf(), 16), *propertyValues
        )
        animatorSet?.addListener(listener)
        // The set's duration applies to both children and overrides their own.
        animatorSet?.setDuration(duration)
        // With endless repeats the set never finishes on its own and keeps running until cancel is
        // called.
        leadAnimator?.setRepeatCount(ValueAnimator.INFINITE)
        leadAnimator?.setRepeatMode(ValueAnimator.RESTART)
        pairedAnimator?.setRepeatCount(ValueAnimator.INFINITE)
        pairedAnimator?.setRepeatMode(ValueAnimator.RESTART)
        animatorSet?.setInterpolator(DecelerateInterpolator())
        // play(...).with(...) starts both animators at the same moment.
        animatorSet?.play(leadAnimator)?.with(pairedAnimator)
        animatorSet?.start()
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun cancel() {
        animatorSet?.cancel()
        // The listener is cleared only after the set is cancelled, so the cancel callbacks still
        // reach it.
        listener = null
        animatorSet = null
    }

    override fun resume() {
        animatorSet?.resume()
    }
}
