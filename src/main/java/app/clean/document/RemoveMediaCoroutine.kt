/*
 * Runs on the IO dispatcher and walks the iterator. For each media item whose queue subtitle
 * equals the given item's subtitle, it subtracts the item's endTime from the current section's
 * timestamp and removes the item from that section and the global selection. It then posts the
 * section and sends an EventBus update. The loading indicator is hidden once after the loop, and a
 * null item drains the iterator without changing anything.
 */
package app.clean.document

import app.func.MediaItem
import app.gallery.media.model.Item
import app.selection.SelectionManager
import app.ui.item.LabeledItem
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun removeMediaCoroutine(fragment : VideoCleanFragment, iterator : Iterator<MediaItem>, item: Item?) {
    withContext(Dispatchers.IO) {
        while (iterator.hasNext()) {
            val imgInfo = iterator.next()
            if (item == null) {
                continue
            }
            if (imgInfo.queue!!.subtitle == item.subtitle) {
                val currentSection = fragment.mModel.currentItem
                if (currentSection != null) {
                    // For example, a timestamp of 500 minus an endTime of 120 leaves 380.
                    currentSection.timestamp -= imgInfo.endTime
                }
                (currentSection!!.items as MutableCollection<MediaItem>).remove(imgInfo)
                // postValue is used because this code runs off the main thread.
                fragment.mModel.itemsLiveData.postValue(currentSection)
                // 从全局选择集合移除
                SelectionManager.instance.removeItem(imgInfo)
                // 通知更新
                EventBus.getDefault().post(LabeledItem(2,
                    fragment.mModel.currentItem!!))
            }
        }
        // 所有项目处理完成后才执行
        fragment.hideLoading()
    }
}
