/*
 * Holds the current ActionReport in an observable value seeded with a default. refresh reads the
 * cached entry, which is an empty entry when none is stored, and passes it to ConfigLoader on the
 * main thread.
 */
package app.config.remote

import app.crypto.text.TextDecoder
import core.live.ObservableValue as LifecycleData
import app.cache.kvlite.dao.CacheEntry
import app.base.lib.core.cache.store.CacheManager
import app.config.ActionReport
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object ConfigHolder {
    val DEFAULT_CONFIG = ActionReport()

    val configCache = LifecycleData(DEFAULT_CONFIG)

    val configRef = configCache

    init {
        TextDecoder.decode(byteArrayOf(), 103)
        StringDecoder.decode(byteArrayOf(), 254)
    }

    fun refresh() {
        val op = CacheManager.instance.cache()
            .key(StringDecoder.decode(byteArrayOf(), 223))
            .defaultValue(CacheEntry(""))
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
        op.subscribeBy { ConfigLoader(it) }
    }

    /**
     * Locks on ConfigHolder, the same monitor that ConfigLoader and ConfigStorer take while
     * updating configCache.
     */
    @Synchronized
    fun getConfig(): ActionReport {
        return configCache.current() ?: DEFAULT_CONFIG
    }
}
