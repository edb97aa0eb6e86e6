/*
 * Runs each scan task of a JunkCleaner on the IO dispatcher and reports progress through one
 * shared CleanItem posted to queue. The item is posted at 100 with an empty playlist, then each
 * section a task emits is appended and reposted at 101. The run ends at 102, or at 103 when there
 * are no tasks or another run holds inProgress.
 */
package app.junk.scan

import android.util.Log
import app.crypto.xor.ByteStringDecoder
import app.func.PlaylistState as CleanItem
import app.func.MediaSection
import app.func.Playlist
import app.lifecycle2.EventDispatcher
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import StringPool.text.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs every scan task and posts the progress of a [CleanItem] to the queue.
 *
 *
 * If there are no scanning tasks, or a scan is already in progress, the item is posted with
 * status 103 and the scan ends.
 */
suspend fun JunkCleaner.scanCoroutine() {
    withContext(Dispatchers.IO) {
        val item: CleanItem = CleanItem()
        item.version = 100
        queue.postValue(item)
        Log.d(ByteStringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 5))
        EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 175))
        val playlist = Playlist(createdAt = 0L, sections = mutableListOf<MediaSection>())
        item.playlist = playlist
        if (items == null || items.isEmpty()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 149), ByteStringDecoder.decode(byteArrayOf(), 202))
            postIdle(item)
            return@withContext
        }
        // A second caller ends at 103 without clearing inProgress, so the run already in progress
        // keeps the flag.
        if (inProgress.get()) {
            postIdle(item)
            Log.d(ByteStringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 249))
            return@withContext
        }
        for (task in items) {
            // Clearing running skips the remaining tasks but does not leave the loop, so status
            // 102 is still posted.
            if (!running.get()) {
                continue
            }
            inProgress.set(true)
            if (task.execute(Consumer<MediaSection> { section ->
                    (playlist.sections as? MutableList<MediaSection>)?.add(section)
                    // createdAt is a running total of section timestamps, so sections of 30 and 70
                    // give 100.
                    playlist.createdAt = playlist.createdAt + section.timestamp
                    postScanning(item)
                })
            ) {
                postScanning(item)
                delay(100)
            }
        }
        item.version = 102
        queue.postValue(item)
        Log.d(StringDecoder.decode(byteArrayOf(), 229), ByteStringDecoder.decode(byteArrayOf(), 100))
        EventDispatcher.instance.logMessage(ByteStringDecoder.decode(byteArrayOf(), 49))
        // inProgress is cleared only here, after status 102.
        inProgress.set(false)
    }
}
