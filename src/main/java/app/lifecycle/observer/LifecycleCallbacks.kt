package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner

/** The six lifecycle events, each to be handled; added to a lifecycle through `addObscureObserver`. */
interface LifecycleCallbacks {
    fun onCreate(owner: LifecycleOwner)
    fun onStart(owner: LifecycleOwner)
    fun onResume(owner: LifecycleOwner)
    fun onPause(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
