package app.config.remote

import app.crypto.text.TextDecoder
import androidx.lifecycle.MutableLiveData as LifecycleData
import app.cache.kvlite.dao.CacheEntry
import app.base.lib.core.cache.store.CacheManager
import app.config.ActionReport
import app.crypto.xor.StringDecoder
import oOOO00O0.oOo00Oo.oOo00Oo.o00o00O0.oO0O000o
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00Oo.oOOoooOo.o00Oo

object ConfigHolder {
    private val DEFAULT_CONFIG = ActionReport()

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
            .oOO0oo0(o00Oo.oOo00Oo())
        op.oO0O000o { ConfigLoader(it) }
    }

    @Synchronized
    fun getConfig(): ActionReport {
        return configCache.current() ?: DEFAULT_CONFIG
    }
}
