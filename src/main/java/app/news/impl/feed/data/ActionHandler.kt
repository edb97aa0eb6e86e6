package app.news.impl.feed.data

import app.func.ApiResult
import app.model.pair.NavEntry
import app.news.cache.NewsLoadManager

/** The news list's source: a page of a channel's news from the news loader (the hot news when no channel is given). */
class ActionHandler {
    suspend fun loadNews(channelId: String?, page: Int): ApiResult<List<NavEntry>> =
        NewsLoadManager.getInstance().loadNews(channelId, page)
}
