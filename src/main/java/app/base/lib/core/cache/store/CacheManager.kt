package app.base.lib.core.cache.store

import app.base.di.AppComponentHolder
import app.cache.kvlite.dao.CacheEntry
import app.cache.kvlite.dao.KvDatabase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The app's timed key-value cache ([KvDatabase]) as streams: `cache().key(k).defaultValue(e).observe()` gives the
 * entry kept under k (e when there is none); `cache().put(k, v)` keeps v (text as it is, anything else as JSON)
 * with the current time and gives the kept entry.
 */
class CacheManager private constructor() {

    fun cache(): Request = Request()

    class Request {
        private var key = ""
        private var defaultValue: CacheEntry? = null

        fun key(key: String): Request = apply { this.key = key }

        fun defaultValue(entry: CacheEntry): Request = apply { defaultValue = entry }

        fun observe(): Observable<CacheEntry> {
            val found = KvDatabase.instance.dao().query(key)
            val default = defaultValue ?: return found.toObservable()
            return found.defaultIfEmpty(default).toObservable()
        }

        fun put(key: String, value: Any): Single<CacheEntry> = KvDatabase.instance.dao().put(
            key, if (value is CharSequence) value.toString() else AppComponentHolder.baseAppComponent.gson().toJson(value)
        )
    }

    companion object {
        val instance: CacheManager by lazy { CacheManager() }
    }
}
