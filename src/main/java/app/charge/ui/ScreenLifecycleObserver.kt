package app.charge.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import app.home.HomeActivity
import app.lifecycle.ObscureLifecycleEventObserver

class ScreenLifecycleObserver(
    @JvmField val activity: HomeActivity,
    @JvmField val lifecycle: Lifecycle
) :
    ObscureLifecycleEventObserver {


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                oOoo0o0o.o00Oo.oOo00Oo.oOOoooOo.o00Oo().o0O0OooO(activity)
            }
            Lifecycle.Event.ON_DESTROY -> {
                oOoo0o0o.o00Oo.oOo00Oo.oOOoooOo.o00Oo().oOO0oo0(activity)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> {
            }
        }
    }

}
