package app.config

import app.cache.kvlite.dao.CacheEntry
import app.cache.kvlite.dao.KvDatabase
import app.crypto.xor.StringDecoder
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer

/** Keeps a fetched config that has content in the cache that [OnlineConfig2.update] reads first. */
object ConfigConsumer : Consumer<OnlineConfig> {
    override fun accept(config: OnlineConfig) {
        if (!config.hasAnyConfig()) return
        val key = StringDecoder.decode(byteArrayOf(), 197)
        KvDatabase.instance.dao().put(CacheEntry(key, Gson().toJson(config), System.currentTimeMillis()))
    }
}
