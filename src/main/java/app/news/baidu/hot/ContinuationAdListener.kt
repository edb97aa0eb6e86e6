package app.news.baidu.hot

import app.func.ApiResult
import app.func.Consumer
import app.model.pair.NavEntry
import kotlin.coroutines.Continuation

class ContinuationAdListener<T>(private val continuation: Continuation<ApiResult<List<NavEntry>>>) : Consumer {

    override fun accept(result: Any) {
        continuation.resumeWith(Result.success(result as ApiResult<List<NavEntry>>))
    }
}
