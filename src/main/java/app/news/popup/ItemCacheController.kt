/*
 * Popup controller that keeps the latest APK scan in an atomic reference and decides visibility
 * from that list. scanItems refreshes the list on the IO dispatcher and then applies shouldShow,
 * so the popup stays hidden until a scan has stored a list. getActions builds three named actions,
 * one of which rescans the same list. createFragment hands the caller's callback to the APK scene
 * fragment.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.func.BiConsumer as ActionHandler
import app.data.page.dao.DownloadInfo
import app.data.page.dao.MessageItem
import app.data.page.dao.NamedAction
import app.data.page.dao.RecordGroup
import app.storage4.StorageScanner as DownloadRepository
import app.plugin.manager.BasePopup
import com.app.main.feature.ui.scene.fragment.apk.ApkSceneFragment as FragmentRequest
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import support.text.StringPool
import java.util.concurrent.atomic.AtomicReference

class ItemCacheController : BasePopup() {

    /**
     * Holds null until the first scan. Each scan replaces the whole list, so readers see either no
     * list or a complete one.
     */
    val items = AtomicReference<List<DownloadInfo>>()

    override fun shouldShow(data: Any?): Boolean {
        // A null list counts as zero. For example, before any scan, or with two entries, the popup
        // stays hidden; three or more entries show it.
        val size = getItems()?.size ?: 0
        return size >= 3
    }

    override fun getActions(): RecordGroup {
        val itemList = ArrayList<NamedAction>()
        itemList.add(
            NamedAction(
                StringPool.decode(byteArrayOf(), 246),
                DelayedClearTask(),
            ),
        )
        itemList.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 127),
                {
                    // Rescans off the main thread and replaces the list that shouldShow and
                    // getItems read.
                    withContext(Dispatchers.IO) {
                        items.set(DownloadRepository.scanApkFiles())
                    }
                    // Waits a fixed 700 ms after the scan before reporting success.
                    delay(700L)
                    true
                },
            ),
        )
        itemList.add(
            NamedAction(
                StringPool.decode(byteArrayOf(), 161),
                DelayedReloadTask(),
            ),
        )
        return RecordGroup(StringDecoder.decode(byteArrayOf(), 185), "", itemList)
    }

    override fun createItem(): MessageItem {
        val item = MessageItem(
            1,
            StringPool.decode(byteArrayOf(), 221),
            StringDecoder.decode(byteArrayOf(), 75),
            "",
            StringPool.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 4),
            StringPool.decode(byteArrayOf(), 202),
            StringDecoder.decode(byteArrayOf(), 4),
            "",
        )
        item.position = 18
        return item
    }

    override suspend fun scanItems(data: Any?): Boolean {
        // shouldShow runs after the store inside the same block, so its result reflects the list
        // just scanned.
        return withContext(Dispatchers.IO) {
            items.set(DownloadRepository.scanApkFiles())
            shouldShow(data)
        }
    }

    override fun createFragment(downlistener: ActionHandler<Fragment, Boolean>): Fragment {
        val request = FragmentRequest()
        request.resultCallback = downlistener
        return request
    }

    fun getItems(): List<DownloadInfo>? {
        return items.get()
    }

    /**
     * Waits 700 ms and always reports true. DelayedReloadTask below behaves the same way.
     */
    private class DelayedClearTask : suspend () -> Boolean {
        override suspend fun invoke(): Boolean {
            delay(700L)
            return true
        }
    }

    private class DelayedReloadTask : suspend () -> Boolean {
        override suspend fun invoke(): Boolean {
            delay(700L)
            return true
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 102)
        }
    }
}
