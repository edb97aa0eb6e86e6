/*
 * Registers an application callback whose onCreate subscribes one shared ConsentObserver to
 * AppProxy.readyFlag and sets ComponentHub's retryCount to 1 and maxAttempts to 3. Each time the
 * observed value passes IndirectCalls.testFlag, the observer submits an EarningsSnapshot for
 * SessionManager at most once and registers two handlers with ComponentHub. The callback reports
 * priority Int.MAX_VALUE - 1 and synchronous execution, and its other lifecycle hooks do nothing.
 */
package app.callback2

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.lifecycle2.AppProxy
import lib.base.app.state.session.CleanItem
import app.ad.startup.AdLaunchCallbacks
import lib.service.action.handler.impl.EarningsSnapshot
import app.ad.startup.ServiceCallbacks
import app.ad.startup.SessionManager
import app.nav.fragment.ComponentHub
import lib.util.call.indirect.IndirectCalls
import app.crypto.xor.StringDecoder
import androidx.lifecycle.Observer
import app.crypto.text.TextDecoder

/**
 * Application Callback
 */
class AppInitCallback : IAppCallback {

    companion object {
        // Runs once when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 52)
        }
    }
    
    override fun onCreate(application: Application) {
        // A forever observer has no lifecycle owner, so it stays attached until something removes
        // it.
        AppProxy.readyFlag.observeForever(ConsentObserver.instance)
        ComponentHub.getInstance().retryCount = 1
        ComponentHub.getInstance().maxAttempts = 3
    }
    
    override fun attachBaseContext(application: Application, context: Context) {}
    override fun onTerminate(application: Application) {}
    override fun onLowMemory(application: Application) {}
    override fun onTrimMemory(application: Application, level: Int) {}
    
    override fun getPriority() = Int.MAX_VALUE - 1
    override fun isAsync() = false
    
    /**
     * The value is cast to Boolean?, so a null passes the cast but any non-Boolean value throws
     * ClassCastException.
     */
    class ConsentObserver<T> : Observer {
    
        companion object {
            @JvmField
            val instance = ConsentObserver<Any>()
        }
        
        override fun onChanged(value: Any?) {
            if (IndirectCalls.testFlag(byteArrayOf(), 195, value as Boolean?)) {
                SessionManager.instance.also { sm ->
                    if (sm.initialized.compareAndSet(false, true)) {
                        CleanItem.pendingTask.submit(EarningsSnapshot(sm))
                    }
                }
                // These registrations are outside the compareAndSet guard and run on every change
                // that passes the test.
                ComponentHub.getInstance().registerHandler(TextDecoder.decode(byteArrayOf(), 108), ServiceCallbacks())
                ComponentHub.getInstance().registerHandler(StringDecoder.decode(byteArrayOf(), 17), AdLaunchCallbacks())
            }
        }
    }
    
}
