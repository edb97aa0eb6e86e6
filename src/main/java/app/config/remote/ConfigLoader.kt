/*
 * Chooses between a cached config entry and a network fetch. Recent non-empty entries are parsed
 * from JSON and published to ConfigHolder. Otherwise a signed request goes out, ResponseMapper
 * turns the response into an ActionReport, and ConfigStorer receives it on the main thread, with
 * errors sent to ErrorLogger.
 */
package app.config.remote

import app.crypto.text.TextDecoder
import android.provider.Settings
import app.cache.kvlite.dao.CacheEntry
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.cachelayer.core.common.util.CachelayerHolder
import app.lifecycle2.AppProxy
import app.config.ActionReport
import app.config.OnlineConfig2
import app.config.signParams
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import lib.json.util.JsonUtils

object ConfigLoader : Function1<CacheEntry, Unit> {
    override fun invoke(entry: CacheEntry) {
        // A cached entry younger than five hours is used as is; otherwise a fresh config is requested.
        if (entry.value.isNotEmpty() && Math.abs(System.currentTimeMillis() - entry.timestamp) < 18000000L) {
            val config: ActionReport = JsonUtils.fromJson(entry.value, ActionReport::class.java)
            // Uses the same lock as getConfig, so no reader runs during the update.
            synchronized(ConfigHolder) {
                ConfigHolder.configCache.update(config)
            }
        } else {
            val apiService = OnlineConfig2.apiService
            val params = mapOf(
                TextDecoder.decode(byteArrayOf(), 236) to AppProxy.getAppId(),
                StringDecoder.decode(byteArrayOf(), 220) to AppProxy.getProjectId(),
                StringDecoder.decode(byteArrayOf(), 92) to StringDecoder.decode(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 239) to System.currentTimeMillis().toString(),
                StringDecoder.decode(byteArrayOf(), 32) to AppProxy.getChannel(),
                StringDecoder.decode(byteArrayOf(), 111) to AppProxy.getLsn(),
                StringDecoder.decode(byteArrayOf(), 29) to CachelayerHolder.observersCount().pinnedIds,
                StringDecoder.decode(byteArrayOf(), 154) to Settings.Secure.getString(
                    AppComponentHolder.baseAppComponent.context().contentResolver,
                    StringDecoder.decode(byteArrayOf(), 107))
            )
            // mapOf keeps insertion order, so signParams sees the pairs in the order listed above.
            val signature = signParams(params.toList().toMutableList())

            Logger.d(StringDecoder.decode(byteArrayOf(), 180), TextDecoder.decode(byteArrayOf(), 183) + signature)

            // Only the signature string is passed to fetchConfig.
            val op = apiService.fetchConfig(signature).map(ResponseMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
            // A non-200 code makes ResponseMapper throw ApiResponseException, which goes to
            // ErrorLogger instead of ConfigStorer.
            op.subscribeBy(ErrorLogger) {
                ConfigStorer(it)
            }
        }
    }
}
