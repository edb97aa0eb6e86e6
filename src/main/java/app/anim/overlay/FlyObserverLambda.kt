package app.anim.overlay

import android.view.ViewGroup
import android.widget.ImageView
import app.anim.overlay.FlyAnimator.Bounds
import app.anim.overlay.FlyAnimator.FlightListener
import base.app.lifecycle.LifecycleHost
import androidx.lifecycle.MutableLiveData as LifecycleData

class FlyObserverLambda(
    val component: LifecycleHost,
    val listener: FlightListener?,
    val imageView: ImageView,
    val fromBounds: Bounds,
    val toBounds: Bounds,
    val container: ViewGroup,
    // The delay is accepted but not kept.
    duration: Long
) : (LifecycleData) -> Unit {
    override fun invoke(animDriver: LifecycleData) {
        animDriver.observe(component, EventObserver(this))
    }

}
