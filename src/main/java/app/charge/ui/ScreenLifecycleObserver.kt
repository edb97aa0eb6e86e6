/*
 * Lifecycle observer that ties the activity's EventBus subscription to lifecycle events: it
 * registers on ON_CREATE, and on ON_DESTROY it unregisters and removes an observer from the stored
 * lifecycle.
 */
package app.charge.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import app.home.HomeActivity
import androidx.lifecycle.LifecycleEventObserver
import org.greenrobot.eventbus.EventBus

class ScreenLifecycleObserver(
    @JvmField val activity: HomeActivity,
    @JvmField val lifecycle: Lifecycle
) :
    LifecycleEventObserver {


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                EventBus.getDefault().register(activity)
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Unregistering here pairs with the ON_CREATE register, so the bus stops holding
                // the activity once it is destroyed.
                EventBus.getDefault().unregister(activity)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> {
            }
        }
    }

}
