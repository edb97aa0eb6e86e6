/*
 * Gates SDK startup on the online config being ready and records when startup happened. The
 * network observer calls startSdk with the readiness check, while initSdk forces it with proceed.
 * A successful call stores the time in MMKV, fires readyCallback once and cancels the pending job.
 * networkWaitTimeout decides how long initSdk waits before forcing startup.
 */
package app.permission.request

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.config.OnlineConfig2
import app.base.di.AppComponentHolder
import app.crash.DebugLog
import app.crypto.builder.StringAppender
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.lifecycle.tracker.store.MmkvStore
import kotlinx.coroutines.Job
import support.text.StringPool

class SdkPrepareHelper private constructor() {

    companion object {
        /**
         * The constructor is private, so callers share the single instance through .value.
         */
        val scope = lazy { SdkPrepareHelper() }

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 63)
        }
    }

    var job: Job? = null
    /**
     * startSdk sets it to null right after calling it, so a second successful start does not
     * notify again.
     */
    var readyCallback: Consumer<Boolean>? = null

    fun startSdk(source: String, proceed: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 169)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 91, builder, source)
        DebugLog.logDebug(tag, builder.append(StringPool.decode(byteArrayOf(), 61)).append(proceed).toString())
        // With proceed true, the readiness checks are skipped entirely.
        if (!proceed) {
            val ready: Boolean
            if (OnlineConfig2.configCache.value == null) {
                DebugLog.logDebug(StringPool.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 212))
                ready = false
            } else {
                val configTime = OnlineConfig2.lastUpdated.value
                // Ready only when a config is cached and its last-updated time is non-null and
                // non-negative; a null or -1 time fails.
                if (configTime != null && configTime >= 0L) {
                    ready = true
                } else {
                    DebugLog.logDebug(
                        StringDecoder.decode(byteArrayOf(), 44),
                        StringPool.decode(byteArrayOf(), 32) + configTime + StringDecoder.decode(byteArrayOf(), 52)
                    )
                    ready = false
                }
            }
            if (!ready) {
                return false
            }
        }
        DebugLog.logDebug(StringDecoder.decode(byteArrayOf(), 112), StringPool.decode(byteArrayOf(), 78))
        val store = MmkvStore.instance
        val currentTimeMillis = System.currentTimeMillis()
        store.mmkv.encode(StringPool.decode(byteArrayOf(), 37), currentTimeMillis)
        readyCallback?.accept(true)
        readyCallback = null
        job?.cancel()
        job = null
        return true
    }

    /**
     * Returns 0 with no network. With a network, a stored value below 1000 (including the default
     * 0) gives 10000 and a stored value of 5000 gives 3000.
     */
    val networkWaitTimeout: Long 
        get() {
            val context = AppComponentHolder.baseAppComponent.appContext
            var hasNet = false
            try {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val caps = manager.getNetworkCapabilities(manager.activeNetwork)
                    hasNet = caps != null && (caps.hasTransport(0) || caps.hasTransport(1) || caps.hasTransport(3))
                } else {
                    @Suppress("DEPRECATION") val info = manager.activeNetworkInfo
                    hasNet = info != null && info.isConnected
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            return if (hasNet) {
                val lastStartTime = MmkvStore.instance.mmkv.decodeLong(
                    StringPool.decode(byteArrayOf(), 179), 0L)
                if (lastStartTime < 1000L) 10000L else 3000L
            } else {
                0L
            }
        }
}
