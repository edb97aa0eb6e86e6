package app.ads.loader2

import android.util.Log
import app.ads.loader2.AdLoadController
import app.plugin.manager.PluginManager
import app.crypto.xor.text.codec.xorString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import app.crypto.xor.StringDecoder

/**
 * Consumer that receives the result of the elapsed-time check.
 * When it is true, the cache duration grows by one hour per attempt and a new ad
 * is fetched through plugin 25 on the IO dispatcher, replacing any earlier load job.
 */
class HourlyRefreshHandler<T>(
    val handler: AdLoadController
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Log the trigger and increment the refresh attempt counter.
        if (value as Boolean) {
            Log.d(
                xorString(byteArrayOf(), 58),
                StringDecoder.decode(byteArrayOf(), 238)
            )
            handler.cacheDurationMillis = ++handler.retryCount * 3_600_000L

            // Look up the plugin with id 25.
            val plugin = PluginManager.pluginMap.getPlugin(25)
            if (plugin == null) {
                handler.logger.handle(
                    StringDecoder.decode(byteArrayOf(), 144)
                )
                return
            }

            Log.d(
                xorString(byteArrayOf(), 119),
                StringDecoder.decode(byteArrayOf(), 254) + plugin
            )
            // Cancel any previously started load job.
            handler.job?.cancel()

            // Launch the refresh on the IO dispatcher.
            handler.job = GlobalScope.launch(Dispatchers.IO) {
                // Fetch a new ad once the plugin reports it is ready.
                if (plugin.checkReady()) {
                    handler.onFetchResult(handler.fetchAd(null))
                }
            }
        }
    }
}
