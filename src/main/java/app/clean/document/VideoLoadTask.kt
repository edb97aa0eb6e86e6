package app.clean.document

import app.func.Consumer
import app.gallery.media.model.Item
import app.gallery.remove.queue.RemoveQueue
import app.selection.SelectionManager
import app.storage.prefs.ScopeHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoLoadTask(val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {
            val allItems = mutableListOf<Item>().apply {
                addAll(SelectionManager.getInstance().selectedItems)
            }
            fragment.removeQueue = RemoveQueue()
            fragment.removeQueue?.enqueue(
                fragment.requireActivity(),
                allItems,
                VideoLoadCallback<Any>(this, allItems)
            )
        } catch (e: Exception) {
        }
    }

    class VideoLoadCallback<T>(val task: VideoLoadTask, val list: MutableList<Item>) : Consumer<Any?> {

        override fun accept(item: Any?) {
            val result = item as Item
            // The coroutine advances the shared iterator through this reference
            val iteratorRef = Ref.ObjectRef<Iterator<Item>>()
            iteratorRef.element = list.iterator()
            ScopeHelper.launch(RemoveMediaCoroutine(this, iteratorRef, result, null))
        }
    }
}
