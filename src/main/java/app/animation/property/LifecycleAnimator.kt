package app.animation.property

import androidx.lifecycle.MutableLiveData as oo0o00oo_2
import androidx.lifecycle.LifecycleOwner as oo0ooOoo_2
import android.view.View
import app.base.ui.arch.lifecycle.ktx.addObscureObserver
import app.lifecycle.observer.LifecycleCallbacks
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

abstract class LifecycleAnimator(var owner: oo0ooOoo_2, onStateChange: (oo0o00oo_2<AnimationEvent>) -> Unit) {

    val state by lazy { oo0o00oo_2<AnimationEvent>() }

    init {
        // Pauses, resumes and finally cancels the animation along with the owner's lifecycle
        val lifecycle = owner.lifecycle
        lifecycle?.addObscureObserver(object : LifecycleCallbacks {
            override fun onCreate(owner: oo0ooOoo_2) {}
            override fun onResume(owner: oo0ooOoo_2) = resume()
            override fun onPause(owner: oo0ooOoo_2) = pause()
            override fun onStart(owner: oo0ooOoo_2) {}
            override fun onStop(owner: oo0ooOoo_2) {}
            override fun onDestroy(owner: oo0ooOoo_2) {
                cancel()
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        })
        onStateChange(state)
    }

    abstract fun animate(view: View, duration: Long, vararg values: Float)
    abstract fun cancel()
    abstract fun pause()
    abstract fun resume()

}
