package app.cache.kvlite.dao

import io.reactivex.rxjava3.core.Single
import app.lib.support.core.cache.kvlite.dao.PageStore as Counters

/** Counters kept as entries of the app's key-value cache (the frequency limiter's [Counters]), read and written as Singles. */
class PageStore private constructor() {
    fun getInt(key: String, default: Int): Single<Int> = Counters.dao().readInt(key, default)

    fun putInt(key: String, value: Int): Single<CacheEntry> = Counters.dao().writeInt(key, value)

    companion object {
        private val shared by lazy { PageStore() }

        @JvmStatic
        fun getInstance(): PageStore = shared
    }
}
