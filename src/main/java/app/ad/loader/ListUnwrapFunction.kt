/*
 * Pulls the NewsItem list out of a wrapped API response, calls parseDerivedFields on each item in
 * place and returns that same list.
 */
package app.ad.loader

import com.vellafen.apiimpl.news.entity.HttpResponse as FeedResult
import com.vellafen.apiimpl.news.entity.HttpResponseWarp as ApiResponse
import io.reactivex.rxjava3.functions.Function

object ListUnwrapFunction : Function<ApiResponse<*>, List<NewsItem>> {
    override fun apply(o: ApiResponse<*>): List<NewsItem> {
        val result = o.data as FeedResult<*>?
        val bodyList = result?.let {
            it.data as List<NewsItem>?
        }?.run {
            for (item in this) {
                item.parseDerivedFields()
            }
            this
        }

        // A null payload at either level yields an empty list.
        return if (bodyList == null) emptyList() else bodyList
    }
}
