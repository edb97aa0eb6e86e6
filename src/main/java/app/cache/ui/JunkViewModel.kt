package app.cache.ui

import app.cache.store2.PageStore
import app.crash.DebugLog
import app.func.MediaItem
import androidx.lifecycle.MutableLiveData
import app.media.config.SceneBundle
import app.media.config.SuspendTask
import support.text.StringPool
import app.ui.base2.BaseViewModel
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.delay

class JunkViewModel : BaseViewModel() {

    /**
     * Receives the total once per setItems call; LiveData.setValue must run on the main thread.
     */
    val sizeState = MutableLiveData<Long>()

    /**
     * 列表项，由 [setItems] 写入。
     */
    private var items: List<MediaItem>? = null

    /**
     * 各项 [MediaItem.endTime] 累加后的总值。
     */
    var total: Long = 0L

    /**
     * 写入列表，重新累加总值并发布到 [sizeState]。
     */
    fun setItems(items: List<MediaItem>?) {
        this.items = items
        // Reset before summing so repeated calls start from zero; a null list leaves total at 0
        // and still publishes 0.
        total = 0L
        items?.forEach { item ->
            total += item.endTime
            // Logs the running total and the current item's endTime for every item.
            DebugLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 225) + total + StringPool.decode(byteArrayOf(), 116) + item.endTime
            )
        }
        // Published once after the loop, so observers see only the final sum; endTimes 3 and 5
        // publish 8.
        sizeState.setValue(total)
    }

    /**
     * 返回 [items] 中类型等于 [type] 的项。
     */
    private fun itemsOfType(type: Int): List<MediaItem> {
        // A new list each call; empty when items is null or no trackNumber matches.
        val list = ArrayList<MediaItem>()
        items?.forEach { item ->
            if (type == item.trackNumber) {
                list.add(item)
            }
        }
        return list
    }

    fun createUiState(): SceneBundle {
        val list = mutableListOf<SuspendTask>()

        // 列表为空时先追加此任务
        if (items.isNullOrEmpty()) {
            // Added only when items is null or empty, so it comes before the three filtering
            // tasks.
            list.add(SuspendTask(StringPool.decode(byteArrayOf(), 172), ActionHandler(this, null)))
        }

        // 以下任务按类型筛选后刷新第 1 页
        list.add(SuspendTask(StringPool.decode(byteArrayOf(), 45)) {
            // Waits 700 ms, then reads items at run time, not when the task was built; all three
            // tasks pass page 1 to refreshPage.
            delay(700)
            val list = itemsOfType(1)
            PageStore.instance.refreshPage(1, list)
            return@SuspendTask true
        })

        list.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 50)) {
            delay(700)
            val list = itemsOfType(4)
            PageStore.instance.refreshPage(1, list)
            return@SuspendTask true
        })

        list.add(SuspendTask(StringDecoder.decode(byteArrayOf(), 93)) {
            delay(700)
            val list = itemsOfType(0)

            PageStore.instance.refreshPage(1, list)
            return@SuspendTask true
        })

        // The bundle gets the tasks in the order they were added.
        return SceneBundle(StringDecoder.decode(byteArrayOf(), 101), "", list)
    }


}
