/*
 * Bridges a Consumer callback into a suspended coroutine by resuming the held continuation with
 * whatever result accept receives; accept may be called only once.
 */
package app.news.baidu.hot

import app.func.ApiResult
import app.func.Consumer
import app.model.pair.NavEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCallback<T>(private val cont: Continuation<ApiResult<List<NavEntry>>>) :
    Consumer<ApiResult<List<NavEntry>>> {
    override fun accept(value: ApiResult<List<NavEntry>>) {
        cont.resume(value)
    }
}
