// Stand-in for a request to the games' server (address hidden, answer unknown): answers at once with an empty body,
// so the page goes on as it does after an answer.
package com.core.frame.request.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class HttpRequest(val config: RequestConfig) {
    fun asObservable(scheduler: Scheduler): Observable<String> = Observable.just("").observeOn(scheduler)
}
