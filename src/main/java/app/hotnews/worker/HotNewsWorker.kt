/*
 * Loads the hot news list on the IO dispatcher through loadHot with the shared CpuAdLoader and
 * keeps at most eight items. It writes them into HotWidgetProvider's state, then updates and
 * refreshes the widgets on the main dispatcher. doWork returns true once these steps finish, and
 * backoffDelay gives ten minutes for every attempt.
 */
package app.hotnews.worker

import app.news.widget2.WidgetFactoryHolder
import app.news.widget.hot.HotWidgetHelper
import app.news.baidu.hot.CpuAdLoader
import app.news.baidu.hot.loadHot
import app.nav.fragment.TagKey
import app.network.core.policy.BasePolicy
import app.crypto.xor.ByteStringDecoder
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crypto.xor.StringDecoder

/**
 * 热榜新闻Worker，加载热榜新闻并刷新到Widget。
 */
class HotNewsWorker:BasePolicy() {
    override suspend fun doWork(): Boolean {
        TagKey.info(ByteStringDecoder.decode(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 255))
        val loader = CpuAdLoader.instance
        val aggregated = withContext(Dispatchers.IO) { loadHot(loader) }
        val list = aggregated.value
        // 最多保留8条
        val safeList = if ((list?.size ?: 0) > 8) list?.subList(0, 8) else list
        HotWidgetProvider.getState().apply {
            this.items = safeList
            // Version 2 marks a null or empty list and 3 a filled one; url falls back to an empty
            // string when there is no first item.
            this.version = if (safeList.isNullOrEmpty()) 2 else 3
            this.url = safeList?.getOrNull(0)?.source ?: ""
        }
        withContext(Dispatchers.Main) {
            HotWidgetHelper.update()
            HotWidgetHelper.refreshWidgets()
        }
        return true
    }

    override fun backoffDelay(attempt: Int): Long {
        WidgetFactoryHolder.factory.value
        return (10 * 60_000L)
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 202)
        }
    }
}
