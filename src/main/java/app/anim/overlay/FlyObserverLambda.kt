/*
 * Acts as a function that takes an animator's event LiveData and registers an EventObserver
 * wrapping itself, bound to the component's lifecycle. It carries the copy, both bounds, the
 * container and the optional listener for one flying copy.
 */
package app.anim.overlay

import android.view.ViewGroup
import android.widget.ImageView
import app.anim.overlay.FlyAnimator.Bounds
import app.anim.overlay.FlyAnimator.FlightListener
import androidx.lifecycle.LifecycleOwner
import app.animation.property.AnimationEvent
import androidx.lifecycle.MutableLiveData

class FlyObserverLambda(
    val component: LifecycleOwner,
    val listener: FlightListener?,
    val imageView: ImageView,
    val fromBounds: Bounds,
    val toBounds: Bounds,
    val container: ViewGroup,
    // The delay is accepted but not kept.
    duration: Long
) : (MutableLiveData<AnimationEvent>) -> Unit {
    override fun invoke(animDriver: MutableLiveData<AnimationEvent>) {
        animDriver.observe(component, EventObserver(this))
    }

}
