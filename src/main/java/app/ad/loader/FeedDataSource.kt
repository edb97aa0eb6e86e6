package app.ad.loader

import app.lifecycle2.AppProxy
import app.ad.loader.ApiModule.ListApi
import app.ad.loader.IdExtractor.Companion.instance as UnwrapFunction
import io.reactivex.rxjava3.core.Observable as oooO00Oo_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust as OooOO0o_2

class FeedDataSource(val categoryId: String) : ListApi {

    override fun getItems(): oooO00Oo_2<List<StatusInfo>> {
        val languageId = AppProxy.getLsn()
        val appVersion = AppProxy.appVersion()
        val appId = AppProxy.getAppId()
        val data = FeedRepository.cache.read()
        return data?.let { OooOO0o_2(it) }
                ?: FeedRepository.api.getTabs(languageId, appVersion, FeedRepository.baseUrl, FeedRepository.userAgent, appId).map(ResponseToListMapper)
    }

    override fun loadPage(requestedPage: Int, requestedLoadSize: Int): oooO00Oo_2<List<NewsItem>> {
        val languageId = AppProxy.getLsn()
        val appVersion = AppProxy.appVersion()
        val appId = AppProxy.getAppId()
        @Suppress("UNCHECKED_CAST")
        return FeedRepository.api.getMessages(languageId, appVersion, categoryId, FeedRepository.baseUrl, FeedRepository.userAgent, appId).map(UnwrapFunction) as oooO00Oo_2<List<NewsItem>>
    }
}
