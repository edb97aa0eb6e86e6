package app.config.remote

import app.crypto.text.TextDecoder
import app.base.lib.core.cache.store.CacheManager
import app.base.lib.core.cache.store.KeyValueStore
import app.base.di.AppComponentHolder
import app.config.ActionReport
import app.crypto.xor.StringDecoder
import oOOO00O0.oOo00Oo.oOo00Oo.o00o00O0.o00OOOo

object ConfigStorer : Function1<ActionReport, Unit> {
    override fun invoke(config: ActionReport) {
        val storage = KeyValueStore.instance
        val key = StringDecoder.decode(byteArrayOf(), 229)
        val obj: Any = config
        storage.put(key, if (obj is CharSequence) obj.toString() else AppComponentHolder.baseAppComponent.gson().toJson(obj))
        CacheManager.instance.cache()
            .put(TextDecoder.decode(byteArrayOf(), 164), config)
            .o00OOOo { ConfigSubscriber(it) }
        synchronized(ConfigHolder) {
            ConfigHolder.configCache.update(config)
        }
    }
}
