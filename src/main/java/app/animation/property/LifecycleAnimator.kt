/*
 * Runs a subclass's animation in step with a LifecycleOwner. The constructor registers an observer
 * that resumes the animation on resume, pauses it on pause, and cancels it and unregisters on
 * destroy. It then passes the shared `state` LiveData to the caller's callback so the caller can
 * observe AnimationEvents. Subclasses supply `animate`, `cancel`, `pause` and `resume`.
 */
package app.animation.property

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.base.ui.arch.lifecycle.ktx.addObscureObserver
import app.lifecycle.observer.LifecycleCallbacks
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

abstract class LifecycleAnimator(var owner: LifecycleOwner, onStateChange: (MutableLiveData<AnimationEvent>) -> Unit) {

    /**
     * Created on first access. The call at the end of `init` always forces it into existence.
     */
    val state by lazy { MutableLiveData<AnimationEvent>() }

    init {
        // Pauses, resumes and finally cancels the animation along with the owner's lifecycle
        val lifecycle = owner.lifecycle
        lifecycle?.addObscureObserver(object : LifecycleCallbacks {
            override fun onCreate(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) = resume()
            override fun onPause(owner: LifecycleOwner) = pause()
            override fun onStart(owner: LifecycleOwner) {}
            override fun onStop(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                // Runs after `cancel()`, so the animation has stopped before the observer is
                // removed.
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        })
        // Superclass `init` runs before subclass property initializers. During this callback,
        // subclass fields such as `animator` or `listener` are not yet assigned.
        onStateChange(state)
    }

    abstract fun animate(view: View, duration: Long, vararg values: Float)
    abstract fun cancel()
    abstract fun pause()
    abstract fun resume()

}
