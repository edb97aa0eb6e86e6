package app.junk.scan

import android.provider.DocumentsContract
import android.util.Log
import app.base.di.AppComponentHolder
import app.crypto.xor.ByteStringDecoder
import app.func.PlaylistState as CleanItem
import app.func.MediaItem
import app.func.Playlist
import app.lifecycle2.EventDispatcher
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils
import androidx.lifecycle.MutableLiveData
import StringPool.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class JunkCleaner(builder: Builder) {
    val limit: Int = builder.limit ?: 0
    internal val items: List<ScanTask>? = builder.items
    val listener: ScanListener? = builder.listener
    val queue: MutableLiveData<CleanItem> = MutableLiveData<CleanItem>()
    internal val running: AtomicBoolean = AtomicBoolean(true)

    /**
     * Returns an [AtomicBoolean] that is used to control the in-progress state.
     */
    val inProgress: AtomicBoolean = AtomicBoolean(false)

    interface ScanListener {
        fun onResult(size: Long, playlists: MutableList<MediaItem?>?)
    }

    /**
     * Builder class for creating an instance of the class with the desired attributes.
     */
    class Builder {
        var limit: Int? = null

            private set

        /**
         * The list of [ScanTask] items that will be run by a scan.
         */
        @JvmField
        var items: List<ScanTask>? = null

        var listener: ScanListener? = null

        /**
         * Sets the limit.
         * @param limit The limit.
         * @return The [Builder] instance.
         */
        fun setLimit(limit: Int): Builder {
            this.limit = limit
            return this
        }

        /**
         * Sets the list of tasks to be scanned.
         * @param items The list of tasks to be scanned.
         * @return This builder.
         */
        fun setItems(items: List<ScanTask>): Builder {
            this.items = items
            return this
        }
    }

    /** Runs the scan tasks once and hands the gathered playlist to [callback] ([JunkExecutorLambda]). */
    fun load(callback: (Playlist) -> Unit) = JunkExecutorLambda(this, callback)()

    /** Runs the scan tasks and deletes what they find, handing each deleted item to [callback] ([JunkScanJob]). */
    suspend fun scan(callback: (MediaItem) -> Unit) = JunkScanJob(this, callback).scan()

    /** Runs the scan tasks, posting the progress to [queue] ([scanCoroutine]). */
    suspend fun start() = scanCoroutine()

    /** Deletes [items] and drops them from the posted playlist ([CleanJunkTask]). */
    suspend fun update(items: List<MediaItem>) = CleanJunkTask(this, items).run()

    /**
     * Posts [item] with status 103.
     */
    internal fun postIdle(item: CleanItem) {
        item.version = 103
        queue.postValue(item)
        Log.d(ByteStringDecoder.decode(byteArrayOf(), 44), ByteStringDecoder.decode(byteArrayOf(), 61))
        EventDispatcher.instance.logMessage(ByteStringDecoder.decode(byteArrayOf(), 119))
    }

    /**
     * Posts [item] with status 101.
     */
    internal fun postScanning(item: CleanItem) {
        item.version = 101
        queue.postValue(item)
        Log.d(ByteStringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 252))
    }

    /**
     * This method is used to delete a media item.
     * @param item The [MediaItem] to be deleted.
     * @return True if the deletion is successful, false otherwise.
     */
    internal fun delete(item: MediaItem): Boolean {
        val uri = item.uri
        return if (uri != null) {
            try {
                DocumentsContract.deleteDocument(AppComponentHolder.baseAppComponent.context().getContentResolver(), uri)
                true
            } catch (e: Exception) {
                false
            }
        } else {
            FileUtils.delete(item.url)
        }
    }

    companion object {
        private const val STATUS_IDLE: Int = 0
    }
}
