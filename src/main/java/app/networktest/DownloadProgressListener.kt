/*
 * Relays download progress to the download manager's own listener. Running byte totals are kept in
 * Ref.LongRef holders supplied by the caller, so listeners given the same holders add into one
 * shared sum.
 */
package app.networktest

import app.net.progress.ProgressListener
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class DownloadProgressListener(
    private val downloadManager: NetworkDownloadManager,
    private val totalCacheSize: Ref.LongRef,
    private val audioTotalSize: Ref.LongRef
) : ProgressListener {
    override fun update(
        bytesRead: Long,
        cache: Long,
        contentLength: Long
    ) {
        // Every update adds bytesRead to the shared total. For example, updates of 100 and then 50
        // raise it by 150.
        totalCacheSize.element += bytesRead
        // For example, an update with bytesRead 100, cache 100 and contentLength 4000 adds 4000 to
        // the audio total, while one with bytesRead 100 and cache 300 adds nothing.
        if (bytesRead == cache) {
            audioTotalSize.element += contentLength
        }
        // The accumulated totals are sent, not this call's cache and contentLength, and nothing is
        // sent when the manager has no listener.
        downloadManager.listener?.update(
            bytesRead,
            totalCacheSize.element,
            audioTotalSize.element
        )
    }

    override fun onClose() {

    }

    override fun onCompleted(success: Boolean) {
        downloadManager.listener?.onCompleted(success)
    }

    override fun onFailed(downloadError: Throwable) {
        downloadManager.listener?.onFailed(downloadError)
    }
}
