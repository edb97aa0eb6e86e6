package app.junk.scan

import android.util.Log
import app.func.MediaSection
import app.func.Playlist
import app.func.PlaylistState as CleanItem
import support.text.StringPool

/**
 * Runs every junk item of [scheduler] while it is running, adds each reported section
 * to a shared [Playlist] and hands the updated playlist to [callback].
 */
class JunkExecutorLambda(
    private val scheduler: JunkCleaner,
    private val callback: (Playlist) -> Unit
) {
    operator fun invoke() {
        // Starting with createdAt at 0 and an empty ArrayList lets the timestamp sum begin at zero
        // and lets the cast below find a mutable list.
        val playlist = Playlist(createdAt = 0L, sections = ArrayList())
        val task = CleanItem().apply { this.playlist = playlist }
        val junkItems = scheduler.items
        
        // With a null or empty item list it logs and returns before touching inProgress, so no
        // task is posted.
        if (junkItems == null || junkItems.isEmpty()) {
            Log.d(
                StringPool.decode(byteArrayOf(), 143),
                StringPool.decode(byteArrayOf(), 226)
            )
            return
        }
        
        // A run already marked in progress is not started twice, and this return also skips
        // posting the task.
        if (scheduler.inProgress.get()) {
            Log.d(
                StringPool.decode(byteArrayOf(), 168),
                StringPool.decode(byteArrayOf(), 62)
            )
            return
        }
        
        for (item in junkItems) {
            // Checked for each item, so clearing running mid-loop skips the remaining items.
            if (scheduler.running.get()) {
                scheduler.inProgress.set(true)
                item.execute { mediaSection ->
                    (playlist.sections as? MutableList<MediaSection>)?.add(mediaSection)
                    // createdAt accumulates every reported timestamp, e.g. sections with 5 and 7
                    // give 12.
                    playlist.createdAt += mediaSection.timestamp
                    callback(playlist)
                }
            }
        }
        
        scheduler.queue.postValue(task)
        // Cleared only after posting, so a later invoke can run again.
        scheduler.inProgress.set(false)
    }
}
