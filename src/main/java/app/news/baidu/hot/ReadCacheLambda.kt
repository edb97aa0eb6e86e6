/*
 * Reads the cache file for cacheKey and parses its JSON with Gson into a NavEntry list; a missing,
 * empty or malformed cache yields null.
 */
package app.news.baidu.hot

import app.model.pair.NavEntry
import app.storage.prefs.FileText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class ReadCacheLambda(private val owner: News360Impl, private val cacheKey: String) {

    suspend fun invoke(): List<NavEntry>? {
        val file = owner.getCacheFile(cacheKey)
        val cacheText = FileText.readText(file.path)
        if (!cacheText.isNullOrEmpty()) {
            val listType = ListTypeToken().type
            return try {
                Gson().fromJson<List<NavEntry>>(cacheText, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * This subclass keeps the full List<NavEntry> type, which Gson needs because the type argument
     * is erased at runtime.
     */
    class ListTypeToken : TypeToken<List<NavEntry>>()
}
