/*
 * Detects the app returning from the background and then shows an ad. onActivityStopped records
 * whether the app left the foreground and when; onActivityResumed checks both, calls showDialog
 * after more than 20 seconds away for a FragmentActivity that is also a BackgroundAwareDialog, and
 * clears the flag.
 */
package app.ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.AdLauncher
import app.crash.DebugLog
import app.crash.ProcessUtils
import app.crypto.xor.ByteStringDecoder
import app.dialog.BackgroundAwareDialog
import text.cipher.StringCipher

class ForegroundMonitor : Application.ActivityLifecycleCallbacks {

    @JvmField
    var stoppedAt: Long = 0L

    @JvmField
    var wasInBackground = false

    companion object {
        val instanceLazy = lazy { ForegroundMonitor() }

        @JvmStatic
        val instance by instanceLazy

        init {
            StringCipher.decode(byteArrayOf(), 51)
        }
    }

    /**
     * Shows the ad after the app has come back from the background.
     */
    fun showDialog(activity: FragmentActivity) {
        DebugLog.logDebug(StringCipher.decode(byteArrayOf(), 181), ByteStringDecoder.decode(byteArrayOf(), 89))
        AdLauncher.showAdForUrl(activity, StringCipher.decode(byteArrayOf(), 131), AdStatusConsumer as app.func.Consumer<com.vellafen.api.biz.ad.entity.ad.AdStatus>)
    }

    override fun onActivityStopped(activity: Activity) {
        // Once a stop finds the app backgrounded, later stops leave both fields alone, so the
        // earliest background timestamp is kept.
        if (!wasInBackground) {
            wasInBackground = !ProcessUtils.isAppInForeground()
            stoppedAt = System.currentTimeMillis()
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        DebugLog.logDebug(StringCipher.decode(byteArrayOf(), 248), ByteStringDecoder.decode(byteArrayOf(), 86) + wasInBackground + StringCipher.decode(byteArrayOf(), 204) + (System.currentTimeMillis() - stoppedAt))
        // Example: stopped at 1,000 ms and resumed at 25,000 ms gives 24,000 > 20,000, so the ad
        // shows; resuming at 15,000 does not.
        if (wasInBackground && System.currentTimeMillis() - stoppedAt > 20000) {// 从后台返回
            if (activity is FragmentActivity && activity is BackgroundAwareDialog) {
                showDialog(activity)
            }
        }
        // Reset on every resume, so a short trip to the background never triggers the ad later.
        wasInBackground = false
    }

    override fun onActivityPaused(activity: Activity) {
    }
}
