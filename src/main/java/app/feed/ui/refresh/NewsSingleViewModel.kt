package app.feed.ui.refresh

import androidx.lifecycle.MutableLiveData
import app.config.model.ConfigItem
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.model.pair.NavEntry
import app.nav.fragment.ComponentHub
import app.news.impl.feed.data.ActionHandler
import app.suite.impl.news.adslot.AdSlotAllocator
import app.ui.base3.LaunchViewModel

/**
 * A news channel's list: [loadData] asks [handler] for the first page (a refresh, answered in [type]) or the next
 * page (answered in [newsList]); [createSpacing] puts the ad rows between the news, as the hot-news list does.
 */
class NewsSingleViewModel(private val handler: ActionHandler) : LaunchViewModel() {

    val type = MutableLiveData<ApiResult<List<NavEntry>>>()
    val newsList = MutableLiveData<ApiResult<List<NavEntry>>>()

    private var page = 0
    private var offset = 0
    private var isFirst = true

    fun loadData(isRefresh: Boolean, channelId: String?) {
        launch {
            val target = if (isRefresh) 1 else page + 1
            val result = handler.loadNews(channelId, target)
            if (result.isSuccess) page = target
            (if (isRefresh) type else newsList).value = result
        }
    }

    private fun pageSize() =
        if (isFirst) ComponentHub.getInstance().retryCount else ComponentHub.getInstance().maxAttempts

    fun createSpacing(isRefresh: Boolean, list: List<Any>): List<Any> {
        val rows = list.toMutableList()
        if (isRefresh) {
            isFirst = true
            offset = 0
        }
        var index = maxOf(pageSize() - offset, 0)
        while (index < rows.size) {
            rows.add(index, ConfigItem(StringDecoder.decode(byteArrayOf(), 9), AdSlotAllocator.randomBinder(), AdSlotAllocator.createSpacing()))
            isFirst = false
            index += pageSize() + 1
        }
        offset = rows.size - (index - pageSize())
        return rows
    }
}
