package app.ad.loader

import io.reactivex.rxjava3.core.Observable

object ApiModule {

    /** A source of news channels and of each channel's pages. */
    interface ListApi {
        fun getItems(): Observable<List<StatusInfo>>

        fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>>
    }
}
