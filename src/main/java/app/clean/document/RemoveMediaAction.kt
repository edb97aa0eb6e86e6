/*
 * On the IO dispatcher, drains a shared iterator of media items. Each item whose queue subtitle
 * equals the target's is removed from the model's current section, its timestamp total and the
 * selection. After that the loading view is hidden.
 */
package app.clean.document

import app.func.MediaItem
import app.gallery.media.model.Item
import app.selection.SelectionManager
import app.ui.item.LabeledItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RemoveMediaAction(
    private val callback: MediaLoaderTask.MediaLoadCallback,
    private val itemsRef: Ref.ObjectRef<Iterator<MediaItem>>,
    private val target: Item?
) {
    suspend fun run() {
        val ioContext = Dispatchers.IO
        withContext(ioContext) {
            // The iterator sits in a Ref, so items consumed here are also gone for any other
            // reader of itemsRef.element.
            while (itemsRef.element.hasNext()) {
                val mediaItem = itemsRef.element.next()

                // Items matching the target are taken out of the current section and the selection
                if (target != null && mediaItem.queue!!.subtitle == target.subtitle) {
                    val section = ImgCleanFragment.modelOf(callback.fragment).currentItem
                    if (section != null) {
                        // The item's endTime is subtracted from the section total, so 900 minus
                        // 300 leaves 600.
                        section.timestamp = section.timestamp!! - mediaItem.endTime
                    }
                    (section?.items as MutableCollection<MediaItem>).remove(mediaItem)
                    // postValue is used because this runs off the main thread.
                    ImgCleanFragment.modelOf(callback.fragment).itemsLiveData.postValue(section)
                    SelectionManager.instance.removeItem(mediaItem)
                    // Each removal also posts a LabeledItem of type 2 with the current section
                    // over EventBus.
                    EventBus.getDefault()
                        .post(LabeledItem(2, ImgCleanFragment.modelOf(callback.fragment).currentItem!!))
                }
            }
            // hideLoading runs once, after the iterator is exhausted, still inside the IO context.
            callback.fragment.hideLoading()
        }
    }
}
