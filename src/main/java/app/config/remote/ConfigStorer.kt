/*
 * Saves a fetched ActionReport twice, as JSON text in KeyValueStore and as an object through
 * CacheManager, then publishes it to ConfigHolder. The CacheManager result only reaches
 * ConfigSubscriber, which does nothing with it.
 */
package app.config.remote

import app.crypto.text.TextDecoder
import app.base.lib.core.cache.store.CacheManager
import app.base.lib.core.cache.store.KeyValueStore
import app.base.di.AppComponentHolder
import app.config.ActionReport
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

object ConfigStorer : Function1<ActionReport, Unit> {
    override fun invoke(config: ActionReport) {
        val storage = KeyValueStore.instance
        val key = StringDecoder.decode(byteArrayOf(), 229)
        val obj: Any = config
        storage.put(key, if (obj is CharSequence) obj.toString() else AppComponentHolder.baseAppComponent.gson().toJson(obj))
        CacheManager.instance.cache()
            .put(TextDecoder.decode(byteArrayOf(), 164), config)
            .subscribeBy { ConfigSubscriber(it) }
        // Takes the same lock as getConfig, so no reader sees the update half done.
        synchronized(ConfigHolder) {
            ConfigHolder.configCache.update(config)
        }
    }
}
