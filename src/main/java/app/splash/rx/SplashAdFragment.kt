/*
 * Fragment that shows the splash ad container, starts a five-second timeout and observes the ad
 * cache's event stream. On timeout, the runnable dispatches -3 to the lazily built observer. Ad
 * events go to a FragmentStateObserver tied to the view lifecycle. Companion extensions give
 * SplashStateConsumer a way to remove this fragment and reach the same observer.
 */
package app.splash.rx

import O000O00O.o0oO0Ooo.oOo00Oo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.ui.kit.fragment.core.BaseFragment
import app.base.ui.kit.fragment.timeout.CountdownBlock
import app.base.ui.kit.fragment.timeout.TimeoutHelper
import app.base.util.Logger
import app.crypto.xor.StringDecoder
import ad.load.impl.AdCache
import app.open.splash.databinding.AdContainer
import app.lifecycle2.EventDispatcher
import core.anim.util.debug.level.check.AnimUtils
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SplashAdFragment : BaseFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val inflated = AdContainer.inflate(inflater, container, false)
        return inflated
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.logMessage(oOo00Oo.o0OoOO(byteArrayOf(), 4))
        // Built on the fragment's own scope, so the countdown belongs to that scope.
        val timeoutHelper = TimeoutHelper(this.scope)
        val timeoutRunnable = Runnable {
            if (AnimUtils.isLoggable(1)) {
                Logger.logMessage(StringDecoder.decode(byteArrayOf(), 189).toString())
            }
            // -3 is the same code SplashStateConsumer dispatches for status ordinal 6.
            this.getObserver().dispatch(-3)
        }
        val signal = TimeoutHelper.Signal()
        // Launched on the main dispatcher with a 5000 ms limit, the signal and the runnable to run
        // on timeout.
        timeoutHelper.scope.launch(
            Dispatchers.Main,
            block = CountdownBlock(timeoutHelper, 5000L, signal, timeoutRunnable, null)
        )
        // Kept in a field so the countdown's signal stays reachable after this method returns.
        timeoutSignal = signal
        val factory = AdCache.instance()
        val events = factory.events
        val viewLifecycleOwner = this.viewLifecycleOwner
        // Bound to the view lifecycle owner rather than the fragment, so delivery follows the
        // view's lifetime.
        events.observe(viewLifecycleOwner, FragmentStateObserver<Any>(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var timeoutSignal: TimeoutHelper.Signal? = null


    companion object {

        /**
         * parentFragmentManager throws once the fragment is detached; the catch leaves the manager
         * null and skips the removal.
         */
        internal fun SplashAdFragment.showAdFragment() {
            var fragmentManager: FragmentManager? = null
            try {
                fragmentManager = this.parentFragmentManager
            } catch (e: Exception) {
                // The fragment may no longer be attached.
            }
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(this)
                transaction.commit()
            }
        }

        internal fun SplashAdFragment.getObserver(): BtnInterfaceObserver {
            val result = this.observerLazy
            return result.value
        }

    }

    /**
     * Created on first use and then reused, so every dispatch from this fragment and its consumers
     * goes to one observer.
     */
    private val observerLazy: Lazy<BtnInterfaceObserver> = lazy {
        BtnInterfaceObserver(this)
    }


}
