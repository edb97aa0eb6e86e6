/*
 * Fetches the ad configuration once, the first time an activity implementing Marker is resumed.
 * The app-wide lifecycle listener exposes one lazily created shared instance. Its resume hook sets
 * a flag and calls ConfigHelper.fetchAdConfig, and every other callback is empty.
 */
package ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.func.Marker
import ad.config.helper.ConfigHelper
import text.cipher.StringCipher
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor makes the lazy companion instance the only way to obtain this listener.
 */
class AdLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        val instance by lazy { AdLifecycleCallbacks() }

        init {
            StringCipher.decode(byteArrayOf(), 32)
        }
    }

    /**
     * Nothing in this class resets the flag, so every later resume, including of other Marker
     * activities, skips the fetch.
     */
    var startedOnce = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the first resumed marked activity triggers the config fetch
        if (!startedOnce.get() && activity is Marker) {
            startedOnce.set(true)
            ConfigHelper.fetchAdConfig()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
