/*
 * Hands the currently selected media to a new RemoveQueue on the fragment's activity, and, once
 * the queue reports an Item, launches a coroutine that processes the same list for that fragment.
 * Any exception thrown while building the list or enqueuing is caught and ignored, so run leaves
 * no error to the caller.
 */
package app.clean.document

import app.func.Consumer
import app.func.MediaItem
import app.gallery.media.model.Item
import app.gallery.remove.queue.RemoveQueue
import app.selection.SelectionManager
import app.storage.prefs.ScopeHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoLoadTask(val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {
            // The selected items are added to a new list, so this list does not grow or shrink if
            // the selection list changes later.
            val allItems = mutableListOf<MediaItem>().apply {
                addAll(SelectionManager.getInstance().selectedItems)
            }
            // Each run stores a fresh queue on the fragment, replacing any earlier one.
            fragment.removeQueue = RemoveQueue()
            fragment.removeQueue?.enqueue(
                fragment.requireActivity(),
                allItems,
                VideoLoadCallback<Any>(this, allItems)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Receives the queue's Item result and starts removeMediaCoroutine with the task's fragment
     * and an iterator over the list given to the queue.
     */
    class VideoLoadCallback<T>(val task: VideoLoadTask, val list: MutableList<MediaItem>) : Consumer<Item?> {

        override fun accept(item: Item?) {
            // A null item makes this cast throw before any coroutine is launched.
            val result = item as Item
            // The coroutine advances the shared iterator through this reference
            val iteratorRef = Ref.ObjectRef<Iterator<MediaItem>>()
            iteratorRef.element = list.iterator()
            ScopeHelper.launch { removeMediaCoroutine(task.fragment, iteratorRef.element, result) }
        }
    }
}
