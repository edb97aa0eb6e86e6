package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner

/** The six lifecycle events, each handled by doing nothing unless overridden; added to a lifecycle through `addObscureObserver`. */
interface LifecycleCallbacks {
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
}
