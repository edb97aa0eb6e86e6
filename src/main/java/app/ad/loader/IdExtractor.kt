package app.ad.loader

import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oO0O000o

class IdExtractor<T, R> : oO0O000o<Any?, Any> {
    override fun apply(t: Any?): Any {
        val results = (t as ValueHolder<List<NewsItem>>).value?.res
        results?.forEach { it.prepare() }
        return results ?: emptyList()
    }
    companion object {
        @JvmField
        val instance = IdExtractor<Any, Any>()
    }
}
