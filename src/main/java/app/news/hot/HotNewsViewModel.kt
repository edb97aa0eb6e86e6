/*
 * Loads hot-news pages for one tab and inserts ad items into the lists. loadHotNews fetches a page
 * and posts the result to refreshData or moreData. appendAds keeps offset and isFirst between
 * calls so ad spacing continues across pages, and a refresh resets both.
 */
package app.news.hot

import app.nav.fragment.ComponentHub
import app.model.pair.NavEntry
import app.model.pair.NavHost
import app.func.ApiResult
import app.ui.base3.LaunchViewModel
import app.suite.impl.news.adslot.AdSlotAllocator
import app.news.data.NewsServiceHolder
import app.config.model.ConfigItem
import app.crypto.xor.StringDecoder
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * 热点新闻 ViewModel。
 *
 * 通过 [currentPage] 维护分页读取进度，[loadHotNews] 用 `if (isRefresh) page 1 else currentPage+1`
 * 的形式计算下一页，使下拉 / 上拉均能正确翻页。
 */
class HotNewsViewModel(
    private val serviceHolder: NewsServiceHolder
) : LaunchViewModel() {

    @JvmField
    var handler: NavHost? = null
    var title: String = ""
    var tabId: String = ""

    /* ===== 下拉刷新 / 上拉加载 ===== */
    val refreshData = MutableLiveData<ApiResult<List<NavEntry>>>()
    val moreData = MutableLiveData<ApiResult<List<NavEntry>>>()

    /** 当前已成功加载至第几页；首次为 0 */
    private val currentPage = AtomicInteger(0)

    /* ===== 广告位 offset 计算的累加器 ===== */
    private var offset = 0
    private var isFirst = true

    /**
     * @param isRefresh true=下拉刷新回第 1 页；false=上拉加载下一页
     */
    fun loadHotNews(isRefresh: Boolean) {
        launch {
            // A refresh always requests page 1; a load-more asks for one past the last successful
            // page, e.g. 3 after pages 1 and 2 loaded.
            val targetPage = if (isRefresh) 1 else currentPage.get() + 1
            val res = serviceHolder.lazyService.value.loadHotNews(targetPage, tabId)
            if (res.isSuccess) {
                // Only a success advances the page, so a failed load-more retries the same page
                // next time.
                currentPage.set(targetPage)
            }
            if (isRefresh) {
                refreshData.value = res
            } else {
                moreData.value = res
            }
        }
    }

    /* 广告间隔：首屏与后续使用不同的间隔 */
    fun pageSize() = if (isFirst) ComponentHub.getInstance().retryCount else ComponentHub.getInstance().maxAttempts

    fun appendAds(isRefresh: Boolean, list: List<Any>) : List<Any> {
        val mutableList = list.toMutableList()
        if (isRefresh) {
            isFirst = true
            offset = 0
        }
        // Counts the items still needed before the first ad, clamped to 0 when more than
        // pageSize() items already followed the last ad.
        var index = if (pageSize() - offset < 0) 0 else pageSize() - offset
        while (index < mutableList.size) {
            mutableList.add(
                index,
                ConfigItem(
                    StringDecoder.decode(byteArrayOf(), 9),
                    AdSlotAllocator.randomBinder(),
                    AdSlotAllocator.createSpacing()
                )
            )
            isFirst = false
            // The next slot skips the inserted ad plus pageSize() items; pageSize() now reads
            // maxAttempts because isFirst is false.
            index = pageSize() + (index + 1)
        }
        /* offset: 最后一个广告位之后的条目数，供下次追加时续算间隔 */
        offset =  mutableList.size - (index-pageSize())
        return mutableList
    }

    companion object {
        /* 类加载时预先解码字符串 */
        init {
            StringDecoder.decode(byteArrayOf(), 254)
            StringDecoder.decode(byteArrayOf(), 115)
        }
    }
}
