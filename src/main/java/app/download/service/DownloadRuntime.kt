package app.download.service

import android.app.DownloadManager
import android.content.Context
import app.base.di.AppComponentHolder
import app.lib.core.base.log.factory.LoggerFactory

/** What the downloader works with: the app's context, the system DownloadManager and the tasks it holds. */
object DownloadRuntime {

    data class DownloadTask(val id: Long, val status: Int, val localUri: String?)

    fun context(): Context = AppComponentHolder.baseAppComponent.context()

    fun downloadManager(): DownloadManager =
        context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun logger(): LoggerFactory.Logger = LoggerFactory.getLogger("Downloader")

    /** The DownloadManager's task [taskId], or null if it has none. */
    fun findTask(taskId: Long): DownloadTask? {
        downloadManager().query(DownloadManager.Query().setFilterById(taskId))?.use { c ->
            if (c.moveToFirst()) {
                return DownloadTask(
                    taskId,
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)),
                    c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                )
            }
        }
        return null
    }

    fun removeTask(task: DownloadTask?) {
        if (task != null) downloadManager().remove(task.id)
    }
}
