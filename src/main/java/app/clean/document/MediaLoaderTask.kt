/*
 * Copies the current selection, installs a new RemoveQueue as the fragment's listener and enqueues
 * the copy with a callback. When the queue reports an item, the callback launches
 * RemoveMediaAction in ScopeHelper's scope over that same copied list. Any exception while
 * starting is caught and dropped.
 */
package app.clean.document

import app.func.Consumer
import app.func.MediaItem
import app.gallery.media.model.Item
import app.gallery.remove.queue.RemoveQueue
import app.storage.prefs.ScopeHelper
import app.selection.SelectionManager
import kotlin.jvm.internal.Ref

class MediaLoaderTask(private val context : ImgCleanFragment) :
    Runnable {
    override fun run() {
        try {
            val mediaItems = ArrayList<MediaItem>()
            // Copying into a new list means later changes to the selection do not change what the
            // queue and the callback see.
            mediaItems.addAll(SelectionManager.instance.selectedItems)

            context.listener = RemoveQueue()
            if (context.listener is RemoveQueue) {
                (context.listener as RemoveQueue).enqueue(
                    context.requireActivity(),
                    mediaItems, MediaLoadCallback(mediaItems)
                )
            }

        } catch (e: Exception) {
        }
    }

    inner class MediaLoadCallback(private val list: MutableList<MediaItem>) :
        Consumer<Item?> {
        /**
         * Lets RemoveMediaAction, which receives this callback, reach the outer fragment.
         */
        val fragment: ImgCleanFragment get() = context

        override fun accept(item: Item?) {
            // Each accept call takes a fresh iterator, so every reported item scans the whole list
            // from the start.
            val iterator = list.iterator()
            ScopeHelper.launch { RemoveMediaAction(this, Ref.ObjectRef<Iterator<MediaItem>>().apply { element = iterator }, item).run() }
        }
    }
}
