/*
 * Maps every Long to an empty Observable, so flatMapping through it emits nothing.
 */
package app.ad.loader

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object LongMapper : Function<Long, Observable<Any>> {
    override fun apply(aLong: Long): Observable<Any> {
        return Observable.empty()
    }
}
