package app.download.service

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean

/** Hears the DownloadManager's broadcasts for the downloader (registered once, see [started]) and logs the task's state. */
class TimerReceiver(val context: Context) : BroadcastReceiver() {

    val started = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: return
        DownloadRuntime.logger().i("${intent.action} [$id] ${DownloadRuntime.findTask(id)}")
    }
}
