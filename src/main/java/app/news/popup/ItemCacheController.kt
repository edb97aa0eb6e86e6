package app.news.popup

import androidx.fragment.app.Fragment
import app.ads.status.callback.ActionHandler
import app.data.page.dao.DownloadInfo
import app.data.page.dao.MessageItem
import app.data.page.dao.NamedAction
import app.data.page.dao.RecordGroup
import app.data.repository.DownloadRepository
import app.plugin.manager.BasePopup
import app.scenes2.FragmentRequest
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import oo00OOO.oOo00Oo.o00OooOo
import support.text.StringPool
import java.util.concurrent.atomic.AtomicReference

class ItemCacheController : BasePopup() {

    private val items = AtomicReference<List<DownloadInfo>>()

    override fun hasMinimumItems(data: Any?): Boolean {
        val size = getItems()?.size ?: 0
        return size >= 3
    }

    override fun buildItemList(): RecordGroup {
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
                    withContext(o00OooOo.oOOoooOo) {
                        items.set(DownloadRepository.getItems())
                    }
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

    override fun createSettings(): MessageItem {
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
        item.priority = 18
        return item
    }

    override suspend fun awaitReload(data: Any?): Boolean {
        return withContext(o00OooOo.oOOoooOo) {
            items.set(DownloadRepository.getItems())
            hasMinimumItems(data)
        }
    }

    override fun createFragment(downlistener: ActionHandler<Fragment, Boolean>): Fragment {
        val request = FragmentRequest()
        request.onShown = downlistener
        return request
    }

    fun getItems(): List<DownloadInfo>? {
        return items.get()
    }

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
