package app.cache.kvlite.dao

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** Small named values (the downloader's task ids) kept in the default MMKV store. */
object KvCache {

    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    /** The key of [name] within the [prefix] group. */
    fun uniqueName(prefix: String, name: String): String = prefix + name

    val pageStore = PageStore()

    class PageStore {
        private val dao = Dao()

        fun dao(): Dao = dao

        fun put(key: String, value: String) {
            kv.encode(key, value)
        }
    }

    class Dao {
        /** The value kept under [key], "" if none. */
        fun findByTitle(key: String): Single<String> = Single.fromCallable { kv.decodeString(key, "") ?: "" }
    }
}
