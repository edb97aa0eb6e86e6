package app.base.common.core.storage.cache.store

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A cache of JSON pages under keys, each with the time it was saved (kept in MMKV). */
class PageStore {

    class Entry(val json: String, val timestamp: Long)

    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** The page saved under [key], null if none. */
    fun load(key: String): Entry? {
        val json = kv.decodeString(key, null) ?: return null
        return Entry(json, kv.decodeLong(key + TIME_SUFFIX, 0L))
    }

    suspend fun save(key: String, json: String) = withContext(Dispatchers.IO) {
        kv.encode(key, json)
        kv.encode(key + TIME_SUFFIX, System.currentTimeMillis())
    }

    companion object {
        private const val TIME_SUFFIX = ".time"
        val instance by lazy { PageStore() }
    }
}
