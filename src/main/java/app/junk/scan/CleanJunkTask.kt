/*
 * Removes the given media items from the playlist in the cleaner's queue, then republishes that
 * state and reports the removed total to the cleaner's listener. Matching runs on the IO
 * dispatcher: it walks every section and drops entries whose url equals a target's url. Publishing
 * and the callback run afterwards on the main dispatcher. Each removed entry's endTime is added to
 * the total and subtracted from the playlist's createdAt and its section's timestamp.
 */
package app.junk.scan

import android.util.Log
import app.crypto.xor.StringDecoder
import app.func.MediaItem
import app.crypto.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanJunkTask(
    private val cleaner: JunkCleaner,
    private val items: List<MediaItem>
) {

    suspend fun run() {
        var totalRemovedSize = 0L
        val removedItems = mutableListOf<MediaItem?>()

        val currentState = cleaner.queue.value
        var currentPlaylist = currentState?.playlist
        var currentCreatedAt = currentPlaylist?.createdAt ?: 0L

        // Drop every matching item from all sections and tally the removed size
        withContext(Dispatchers.IO) {
            // With no playlist this block does nothing, so the listener still gets zero and an
            // empty list.
            val playlist = currentPlaylist ?: return@withContext

            items.forEach { targetItem ->
                val skip = cleaner.delete(targetItem)
                cleaner.delete(targetItem)
                // A target whose delete call returns false is not searched for in the sections.
                if (!skip) return@forEach

                // Runs once per matching entry, so a url found in two sections with endTime 500
                // adds 1000 to the total and subtracts 1000 from createdAt.
                fun processItem() {
                    totalRemovedSize += targetItem.endTime
                    removedItems.add(targetItem)

                    currentCreatedAt -= targetItem.endTime
                    currentState?.playlist?.createdAt = currentCreatedAt
                }

                playlist.sections?.forEach { section ->
                    section.items?.let { songList ->
                        val iterator = (songList as MutableList<MediaItem>).iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.url == targetItem.url) {
                                Log.d(StringDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 46) + item.url)
                                processItem()
                                section.apply {
                                    timestamp -= item.endTime
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Publish the updated state and the result on the main thread
        withContext(Dispatchers.Main) {
            Log.d(TextDecoder.decode(byteArrayOf(), 82), TextDecoder.decode(byteArrayOf(), 55))

            currentState?.version = 0x69
            // The same state object, changed in place, is posted back so observers see the edits.
            if (currentState != null) cleaner.queue.setValue(currentState)

            // With no listener set, the result is dropped.
            cleaner.listener?.onResult(totalRemovedSize, removedItems)
        }
    }
}
