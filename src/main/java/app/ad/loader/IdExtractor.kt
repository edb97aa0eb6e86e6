package app.ad.loader

import io.reactivex.rxjava3.functions.Function

class IdExtractor<T, R> : Function<Any?, Any> {
    override fun apply(t: Any?): Any {
        val results = (t as ValueHolder<List<NewsItem>>).value?.result
        results?.forEach { it.parseDerivedFields() }
        return results ?: emptyList<NewsItem>()
    }
    companion object {
        @JvmField
        val instance = IdExtractor<Any, Any>()
    }
}
