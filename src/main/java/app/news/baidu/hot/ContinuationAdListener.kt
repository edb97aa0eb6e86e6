/*
 * Turns a callback Consumer into a coroutine resume: each accepted ApiResult resumes the stored
 * continuation as a success.
 */
package app.news.baidu.hot

import app.func.ApiResult
import app.func.Consumer
import app.model.pair.NavEntry
import kotlin.coroutines.Continuation

class ContinuationAdListener<T>(private val continuation: Continuation<ApiResult<List<NavEntry>>>) : Consumer<ApiResult<List<NavEntry>>> {

    override fun accept(result: ApiResult<List<NavEntry>>) {
        continuation.resumeWith(Result.success(result))
    }
}
