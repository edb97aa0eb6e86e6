package ui.cache

import app.cache.kvlite.dao.CacheEntry
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Function

/** Reads a cache entry's JSON value (kept under [key]) as a [type]; an empty entry gives a new [type] with its defaults. */
class CacheTransformer<T : Any>(private val key: String, private val type: Class<T>) : Function<CacheEntry, T> {
    override fun apply(entry: CacheEntry): T =
        if (entry.value.isEmpty()) type.getDeclaredConstructor().newInstance() else Gson().fromJson(entry.value, type)
}
