/*
 * Serializes a NavEntry list to JSON with Gson and writes that text to the cache file that
 * News360Impl resolves for the key.
 */
package app.news.baidu.hot

import app.model.pair.NavEntry
import app.storage.prefs.FileText
import com.google.gson.Gson

internal class NewsCacheWriter(
    private val news: List<NavEntry>,
    private val cacheHelper: News360Impl,
    private val cacheKey: String
) {
    /**
     * If serialization throws, returns false without writing; otherwise returns the result of
     * FileText.writeText.
     */
    fun writeToCache(): Boolean {
        var content: String? = null
        try {
            content = Gson().toJson(news)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (content != null) {
            return FileText.writeText(cacheHelper.getCacheFile(cacheKey).path, content)
        }
        return false
    }
}
