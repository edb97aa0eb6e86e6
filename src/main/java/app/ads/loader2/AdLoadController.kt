package app.ads.loader2

import android.util.Log
import app.plugin.manager.PluginManager
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job

/**
 * State of the hourly ad refresh: when an ad was last loaded, how long it stays fresh, the attempts made,
 * the running load job and the timer's subscription. Ads are fetched through plugin 25.
 */
class AdLoadController {
    var lastLoadTime = 0L
    var cacheDurationMillis = 0L
    var retryCount = 0
    var job: Job? = null
    var disposable: Disposable? = null
    val logger = Logger()

    /** Loads an ad through plugin 25 for [request] (null: the default one); null when none is had. */
    suspend fun fetchAd(request: Any?): Any? = PluginManager.pluginMap.getPlugin(25)?.load(request)

    /** A loaded ad restarts the freshness clock. */
    fun onFetchResult(result: Any?) {
        if (result != null) lastLoadTime = System.currentTimeMillis()
    }

    class Logger {
        fun handle(message: String) {
            Log.w(AdLoadController::class.java.simpleName, message)
        }
    }
}
