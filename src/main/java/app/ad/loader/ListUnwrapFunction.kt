package app.ad.loader

import io.reactivex.rxjava3.functions.Function

object ListUnwrapFunction : Function<ApiResponse<*>, List<NewsItem>> {
    override fun apply(o: ApiResponse<*>): List<NewsItem> {
        val result = o.body as FeedResult<*>?
        val bodyList = result?.let {
            it.data as List<NewsItem>?
        }?.run {
            for (item in this) {
                item.prepare()
            }
            this
        }

        return if (bodyList == null) emptyList() else bodyList
    }
}
