/*
 * Supplies the feed's tab list and per-category messages for ListApi. getItems reads the tab list
 * from FeedRepository.cache first and calls the tabs endpoint only on a null read. loadPage always
 * requests messages for categoryId. Both send the language, app version, base URL, user agent and
 * app ID taken from AppProxy and FeedRepository.
 */
package app.ad.loader

import app.lifecycle2.AppProxy
import app.ad.loader.ApiModule.ListApi
import app.ad.loader.IdExtractor.Companion.instance as UnwrapFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class FeedDataSource(val categoryId: String) : ListApi {

    override fun getItems(): Observable<List<StatusInfo>> {
        val languageId = AppProxy.getLsn()
        val appVersion = AppProxy.appVersion()
        val appId = AppProxy.getAppId()
        val data = FeedRepository.cache.read()
        // A non-null cached list is emitted as a single value with no network call. The tabs
        // request runs only when the cache read returns null.
        return data?.let { ObservableJust(it) }
                ?: FeedRepository.api.getTabs(languageId, appVersion, FeedRepository.baseUrl, FeedRepository.userAgent, appId).map(ResponseToListMapper)
    }

    override fun loadPage(requestedPage: Int, requestedLoadSize: Int): Observable<List<NewsItem>> {
        val languageId = AppProxy.getLsn()
        val appVersion = AppProxy.appVersion()
        val appId = AppProxy.getAppId()
        // The output of UnwrapFunction is cast unchecked to a NewsItem list, so its elements are
        // assumed to be NewsItem, not verified.
        @Suppress("UNCHECKED_CAST")
        return FeedRepository.api.getMessages(languageId, appVersion, categoryId, FeedRepository.baseUrl, FeedRepository.userAgent, appId).map(UnwrapFunction) as Observable<List<NewsItem>>
    }
}
