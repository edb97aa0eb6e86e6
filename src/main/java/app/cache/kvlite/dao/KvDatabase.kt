package app.cache.kvlite.dao

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** A cached value: its key, the value, and the time it was stored. */
data class CacheEntry(val key: String, val value: String = "", val time: Long = 0L) {
    /** The time it was stored, as the ad frequency limiter reads it. */
    val timestamp: Long get() = time

    /** A count kept as the value (`PageStore`'s int entries), and whether the value is one (1) or not (0). */
    val count: Int get() = value.toIntOrNull() ?: 0
    val countFlag: Long get() = if (value.toIntOrNull() != null) 1L else 0L
}

/** The app's small key-value cache, one MMKV file; each entry keeps its value and the time it was stored. */
class KvDatabase private constructor() {
    private val dao by lazy { KvDao(MMKV.defaultMMKV()) }

    fun dao(): KvDao = dao

    companion object {
        val instance: KvDatabase by lazy { KvDatabase() }
    }
}

class KvDao(private val kv: MMKV) {
    /** The entry stored under [key], or none. */
    fun query(key: String): Maybe<CacheEntry> = Maybe.fromCallable {
        kv.decodeString("$key.value", null)?.let { CacheEntry(key, it, kv.decodeLong("$key.time", 0L)) }
    }

    /** Stores [entry] under its key. */
    fun put(entry: CacheEntry) {
        kv.encode("${entry.key}.value", entry.value)
        kv.encode("${entry.key}.time", entry.time)
    }

    /** Stores [value] under [key] with the current time; emits the stored entry. */
    fun put(key: String, value: String): Single<CacheEntry> = Single.fromCallable {
        CacheEntry(key, value, System.currentTimeMillis()).also { put(it) }
    }
}
