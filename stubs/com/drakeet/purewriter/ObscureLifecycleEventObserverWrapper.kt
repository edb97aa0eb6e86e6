package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for PureWriter's ObscureLifecycleEventObserver wrapper (not served): a lifecycle observer that hands
 * each event on to the wrapped observer. Two wrappers of the same observer are equal, so a new wrapper removes one
 * that was added before.
 */
class ObscureLifecycleEventObserverWrapper(private val observer: LifecycleEventObserver) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean =
        other is ObscureLifecycleEventObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
