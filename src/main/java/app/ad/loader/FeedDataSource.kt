package app.ad.loader

import app.lifecycle2.AppProxy
import app.news.client.feature.feed.FeedRepository.ListApi
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.oooO00Oo_2
import oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.oOOooO0o.oOo00OoO.OooOO0o_2

class FeedDataSource(val categoryId: String) : ListApi {

    override fun getItems(): oooO00Oo_2<List<StatusInfo>> {
        val languageId = AppProxy.getLsn()
        val appVersion = AppProxy.appVersion()
        val appId = AppProxy.getAppId()
        val data = FeedRepository.cache.read()
        return data?.let { OooOO0o_2(it) }
                ?: FeedRepository.api.getCategories(languageId, appVersion, FeedRepository.baseUrl, FeedRepository.userAgent, appId).oo0O00O(ResponseToListMapper)
    }

    override fun loadPage(requestedPage: Int, requestedLoadSize: Int): oooO00Oo_2<List<NewsItem>> {
        val languageId = AppProxy.getLsn()
        val appVersion = AppProxy.appVersion()
        val appId = AppProxy.getAppId()
        return FeedRepository.api.getNews(languageId, appVersion, categoryId, FeedRepository.baseUrl, FeedRepository.userAgent, appId).oo0O00O(UnwrapFunction)
    }
}
