package app.base.ui.arch.lifecycle.ktx

import androidx.lifecycle.Lifecycle
import app.lifecycle.observer.LifecycleCallbacks
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Adds [callbacks] to this lifecycle; removing a wrapper of the same callbacks removes them again. */
fun Lifecycle.addObscureObserver(callbacks: LifecycleCallbacks) {
    addObserver(ObscureDefaultLifecycleObserverWrapper(callbacks))
}
