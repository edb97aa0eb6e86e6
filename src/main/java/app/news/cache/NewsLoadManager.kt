/*
 * Loads news pages from one of two sources, chosen by the current navigation route's kind, and
 * saves each first page as history. The lazily created singleton picks the source again on every
 * getCacheManager call, so a route change between calls switches sources.
 */
package app.news.cache

import app.func.ApiResult
import app.model.pair.NavEntry
import app.nav.fragment.ComponentHub
import app.nav.fragment.TagKey
import app.news.baidu.hot.BaiduNewsRepository
import app.news.baidu.hot.News360Impl
import app.news.source.NewsDataSource

/**
 *  desc   : 资讯预加载 管理类
 */
internal class NewsLoadManager private constructor() {
    companion object {
        private val instance: Lazy<NewsLoadManager> = lazy {
            NewsLoadManager()
        }

        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 141)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 43)
        }

        fun getInstance(): NewsLoadManager = instance.value
    }


    /**
     * 获取当前导航栏 页面类型
     */
    fun getPrefetchMode(): Int {
        // With no current route the kind falls back to 0, so getCacheManager returns the
        // News360Impl source.
        return ComponentHub.getInstance().currentRoute?.resolveKind() ?: 0
    }

    /**
     * 获取 当前 类型 管理数据源
     */
    fun getCacheManager(): NewsDataSource {
        return if (getPrefetchMode() == 1)
            BaiduNewsRepository.instance else News360Impl.instanceLazy.value
    }


    suspend fun loadNews(targetId: String?, page: Int): ApiResult<List<NavEntry>> {
        //1、加载数据
        val loadRet = if (targetId == null) {
            // A null targetId loads the hot list; any other id loads that target's feed.
            getCacheManager().loadHotNews(page)
        } else getCacheManager().loadNewsFeed(targetId, page)
        //2、第一页时缓存数据
        val cacheId = targetId ?: o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 31)
        // Only page 1 is saved. For page 2 or later, the result goes back unsaved.
        if (page != 1) {
            return loadRet
        }
        // The save outcome is only logged, and the caller gets loadRet whatever it is.
        val saveResult = getCacheManager().saveHistory(cacheId, loadRet.value)
        TagKey.info(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 206),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 230) + saveResult
        )
        return loadRet
    }

}
