package app.cache.kvlite.store.page.dao

import java.util.concurrent.ConcurrentHashMap

/** The last values written through [PageStore], kept in memory. */
object InternMap {
    private val map = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun put(key: String, value: String?) {
        if (value == null) map.remove(key) else map[key] = value
    }
}
