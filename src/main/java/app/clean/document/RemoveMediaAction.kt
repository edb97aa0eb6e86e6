package app.clean.document

import app.func.MediaItem
import app.gallery.media.model.Item
import app.selection.SelectionManager
import app.ui.item.LabeledItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class RemoveMediaAction(
    private val callback: MediaLoaderTask.MediaLoadCallback,
    private val itemsRef: Ref.ObjectRef<Iterator<MediaItem>>,
    private val target: Item?
) {
    suspend fun run() {
        val ioContext = oo00OOO.oOo00Oo.o0O00OO0.oOO0oo0_2.o00Oo
        withContext(ioContext) {
            while (itemsRef.element.hasNext()) {
                val mediaItem = itemsRef.element.next()

                // Items matching the target are taken out of the current section and the selection
                if (target != null && mediaItem.queue!!.subtitle == target.subtitle) {
                    val section = ImgCleanFragment.modelOf(callback.`this$0`.fragment).section
                    if (section != null) {
                        section.timestamp = section.timestamp!! - mediaItem.endTime
                    }
                    (section?.items as MutableCollection<MediaItem>).remove(mediaItem)
                    ImgCleanFragment.modelOf(callback.`this$0`.fragment).sectionData.update(section)
                    SelectionManager.instance().removeItem(mediaItem)
                    oOoo0o0o.o00Oo.oOo00Oo.oOOoooOo.o00Oo()
                        .oO0O000o(LabeledItem(2, ImgCleanFragment.modelOf(callback.`this$0`.fragment).section!!))
                }
            }
            callback.`this$0`.fragment.hideLoading()
        }
    }
}
