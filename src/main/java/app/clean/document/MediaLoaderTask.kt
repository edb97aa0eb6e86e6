package app.clean.document

import app.func.Consumer
import app.func.MediaItem
import app.gallery.media.model.Item
import app.gallery.remove.queue.RemoveQueue
import app.storage.prefs.ScopeHelper
import app.selection.SelectionManager

class MediaLoaderTask(private val context : ImgCleanFragment) :
    Runnable {
    override fun run() {
        try {
            val mediaItems = ArrayList<MediaItem?>()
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

    inner class MediaLoadCallback(private val list: MutableList<MediaItem?>) :
        Consumer<Item> {
        override fun accept(item: Item?) {
            val iterator = list.iterator()
            ScopeHelper.getHelperInstance().launch { removeImgMediaCoroutine(context, iterator, item) }
        }
    }
}
