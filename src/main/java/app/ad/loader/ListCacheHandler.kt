/*
 * Records each non-empty filtered news list in the shared ApiModule.pendingLists while holding
 * that list's lock. It then hands the list to ListSource, which runs on the IO scheduler, with
 * PageIndexLogger receiving each emitted value.
 */
package app.ad.loader

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ListCacheHandler : Function1<List<NewsItem>, Unit> {
    override fun invoke(filteredList: List<NewsItem>) {
        // Empty lists return before the lock is taken, so pendingLists only ever receives
        // non-empty lists.
        if (filteredList.isNotEmpty()) {
            synchronized(ApiModule.pendingLists) {
                ApiModule.pendingLists.add(filteredList)

                if (filteredList.isNotEmpty()) {
                    val source = ListSource(filteredList)
                    Observable.fromCallable(source)
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(onNext = PageIndexLogger)
                }
            }
        }
    }
}
