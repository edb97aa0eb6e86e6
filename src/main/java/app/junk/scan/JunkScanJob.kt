/*
 * Runs one pass over the cleaner's tasks on the IO dispatcher. Each media item a task reports is
 * handed to the cleaner's delete, and only items it deletes are passed to the callback. The scan
 * returns early when there are no tasks or when the inProgress flag is already set. The running
 * flag is checked before each task.
 */
package app.junk.scan

import android.util.Log
import app.crypto.xor.StringDecoder
import app.func.MediaItem
import app.func.MediaSection
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class JunkScanJob(
    private val config: JunkCleaner,
    private val callback: (MediaItem) -> Unit
) {
    suspend fun scan() {
        withContext(Dispatchers.IO) {
            // A null or empty task list logs and returns without changing inProgress.
            if (config.items.isNullOrEmpty()) {
                Log.d(StringDecoder.decode(byteArrayOf(), 166),
                    StringDecoder.decode(byteArrayOf(), 13))
                return@withContext
            }

            // A scan is already running
            if (config.inProgress.get()) {
                Log.d(StringDecoder.decode(byteArrayOf(), 129),
                    StringDecoder.decode(byteArrayOf(), 76))
                return@withContext
            }

            // Once running turns false, the remaining tasks are skipped rather than interrupted,
            // and the loop still reaches the reset below.
            for (task in config.items) {
                if (config.running.get()) {
                    config.inProgress.set(true)
                    task.execute { item: MediaSection? ->
                        item?.items?.forEach { detail ->
                            if (config.delete(detail)) {
                                callback(detail)
                            }
                        }
                    }
                }
            }
            // Runs even if no task started, leaving inProgress false for the next scan.
            config.inProgress.set(false)
        }
    }
}
