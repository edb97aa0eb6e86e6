/*
 * Returns the raw, unparsed text of the cache file resolved for cacheKey, or null.
 */
package app.news.baidu.hot

import app.storage.prefs.FileText

class ReadHistoryLambda(private val owner: CacheFileResolver, private val cacheKey: String) {

    suspend fun invoke(): String? {
        return FileText.readText(owner.resolveCacheFile(cacheKey).path)
    }
}
