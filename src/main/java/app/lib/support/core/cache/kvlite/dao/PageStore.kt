package app.lib.support.core.cache.kvlite.dao

import app.cache.kvlite.dao.CacheEntry
import app.cache.kvlite.dao.KvDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The ad frequency limiter's counters and times (`CleanViewHolder`), kept as entries of the app's key-value cache
 * ([KvDatabase]): each number is stored as the entry's value, with the time it was written.
 */
object PageStore {

    fun dao(): Dao = Dao

    fun getDao(): Dao = Dao

    fun getInt(key: String?, default: Int): Int = Dao.readInt(key, default).blockingGet()

    fun putInt(key: String?, value: Int) {
        Dao.writeInt(key, value).blockingGet()
    }

    object Dao {
        private val kv get() = KvDatabase.instance.dao()

        fun find(key: String?): Maybe<CacheEntry> = kv.query(key ?: "")

        fun readInt(key: String?, default: Int): Single<Int> =
            find(key).map { it.value.toIntOrNull() ?: default }.defaultIfEmpty(default)

        fun readLong(key: String?, default: Long): Single<Long> =
            find(key).map { it.value.toLongOrNull() ?: default }.defaultIfEmpty(default)

        fun writeInt(key: String?, value: Int): Single<CacheEntry> = kv.put(key ?: "", value.toString())

        fun writeLong(key: String?, value: Long): Single<CacheEntry> = kv.put(key ?: "", value.toString())

        fun readEntry(key: String?): Maybe<CacheEntry> = find(key)

        fun readCount(key: String?, default: Int): Single<Int> = readInt(key, default)

        fun storeCount(key: String?, value: Int): Single<CacheEntry> = writeInt(key, value)
    }
}
