/*
 * Runs a chain of scale steps, one per value. Each step starts when the step before it ends. The
 * total duration is split evenly among the steps.
 */
package app.animation.property

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Scales the view through its [ViewPropertyAnimator] to each value in turn, along with the owner's lifecycle. */
class PropertyAnimator(owner: LifecycleOwner, onStateChange: (MutableLiveData<AnimationEvent>) -> Unit) :
    LifecycleAnimator(owner, onStateChange) {

    private var target: View? = null

    override fun animate(view: View, duration: Long, vararg values: Float) {
        target = view
        // Integer division: 1000 ms over 3 values gives 333 ms steps. With no values, nothing
        // plays, though Started is still posted.
        val step = if (values.isEmpty()) duration else duration / values.size
        state.setValue(AnimationEvent.Started(null))
        playStep(view, step, values, 0)
    }

    private fun playStep(view: View, step: Long, values: FloatArray, i: Int) {
        if (i >= values.size) return
        // The end action starts the next step, so the steps run one after another and the chain
        // stops after the last value.
        view.animate().scaleX(values[i]).scaleY(values[i]).setDuration(step).setStartDelay(0)
            .withEndAction { playStep(view, step, values, i + 1) }
    }

    override fun cancel() {
        // Cancelling the view's animator stops the current step.
        target?.animate()?.cancel()
        target = null
    }

    override fun pause() {}

    override fun resume() {}
}
