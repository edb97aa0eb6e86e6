package app.cache.kvlite.dao.store

import app.cache.kvlite.dao.CacheEntry
import app.cache.kvlite.dao.KvDatabase
import io.reactivex.rxjava3.core.Single

/** Reads entries of the app's key-value cache ([KvDatabase]); a key without an entry gives an empty entry. */
class CacheStore private constructor() {

    fun load(key: String): Single<CacheEntry> = KvDatabase.instance.dao().query(key).defaultIfEmpty(CacheEntry(key))

    companion object {
        private val instance by lazy { CacheStore() }

        @JvmStatic
        fun getDefault(): CacheStore = instance
    }
}
