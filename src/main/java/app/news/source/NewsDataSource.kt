/*
 * Declares the suspend operations the news feature uses: saving and reading NavEntry history by
 * key, and loading paged news, feed and hot-news results wrapped in ApiResult.
 */
package app.news.source

import app.func.ApiResult
import app.model.pair.NavEntry
import app.model.pair.StringPair

/**
 * Data access boundary for the news feature.
 */
interface NewsDataSource {
    suspend fun saveHistory(key: String?, entries: List<NavEntry>?): Boolean
    suspend fun readHistory(key: String?): List<NavEntry>?
    suspend fun loadNewsPage(page: Int): ApiResult<List<StringPair>>
    suspend fun loadNewsFeed(category: String, page: Int): ApiResult<List<NavEntry>>
    suspend fun loadHotNews(page: Int): ApiResult<List<NavEntry>>
}
