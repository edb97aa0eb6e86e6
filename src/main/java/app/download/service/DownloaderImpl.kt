/*
 * Exposes a routed IDownloader that registers a TimerReceiver in init and, in download, either
 * starts a DownloadManager download or removes a task already recorded. Both download branches
 * look up one key built with KvCache.uniqueName in KvCache.pageStore. An empty stored value leads
 * to a new request saved in the public Downloads directory, and its task id is stored under that
 * key. A stored value is parsed as a task id; a positive id is looked up and removed through
 * DownloadRuntime, and any other value is only logged as an error.
 */
package app.download.service

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.cache.kvlite.dao.KvCache
import app.crypto.xor.ByteStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import core.util.ext.rx.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import app.util.text.codec.StringCodec

@Route(path = "/extsrv/downloader")
class DownloaderImpl : IDownloader {
    /**
     * Set only in init; the isInitialized check makes later init calls return without creating or
     * registering a second receiver.
     */
    lateinit var helper: TimerReceiver
    override fun init(context: Context?) {
        // A null context returns before helper is set, so a later call with a context can still
        // initialize.
        context ?: return
        if (::helper.isInitialized) {
            return
        }
        val receiver = TimerReceiver(context)
        helper = receiver
        // registerReceiver runs only if started was false, and compareAndSet sets it to true in
        // the same atomic step.
        if (receiver.started.compareAndSet(false, true)) {
            receiver.context.registerReceiver(receiver, IntentFilter().apply {
                addAction(StringCodec.decode(byteArrayOf(), 250))
                addAction(ByteStringDecoder.decode(byteArrayOf(), 25))
            })
        }
    }

    override fun download(url: String) {
        val prefix = StringCodec.decode(byteArrayOf(), 8)
        val id = KvCache.uniqueName(prefix, byteArrayOf().toByteString().hex())
        // An empty result means no task id is recorded for this key yet.
        KvCache.pageStore.dao().findByTitle(id).onSuccess { value ->
            if (value.isEmpty()) {
                // Last path segment of the url, cut at the first '?'
                val fileName = if (url.isEmpty()) {
                    ""
                } else {
                    var lastSlash = -1
                    var queryStart = -1
                    for (index in url.indices) {
                        val c = url[index]
                        if (c == '/') {
                            lastSlash = index
                        } else if (c == '?') {
                            queryStart = index
                            break
                        }
                    }
                    if (queryStart != -1) url.substring(lastSlash + 1, queryStart) else url.substring(lastSlash + 1)
                }
                val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val request = DownloadManager.Request(Uri.parse(url))
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    .setTitle(StringCodec.decode(byteArrayOf(), 163) + id + "]")
                    .setDescription(StringCodec.decode(byteArrayOf(), 213))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                // Storing the enqueue id under the same key sends the next call for this key into
                // the else branch.
                val taskId = DownloadRuntime.downloadManager().enqueue(request)
                KvCache.pageStore.put(id, java.lang.String.valueOf(taskId))
                DownloadRuntime.logger().i(
                    StringCodec.decode(byteArrayOf(), 59) + id +
                        ByteStringDecoder.decode(byteArrayOf(), 26) + url +
                        StringCodec.decode(byteArrayOf(), 193) + taskId
                )
                // Toast is shown from Dispatchers.Main because it needs the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(DownloadRuntime.context(), ByteStringDecoder.decode(byteArrayOf(), 30), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // A non-numeric value such as "abc" becomes 0 and is only logged as an error,
                // while "42" is looked up and removed.
                val taskId = value.toLongOrNull() ?: 0L
                if (taskId > 0) {
                    val task = DownloadRuntime.findTask(taskId)
                    DownloadRuntime.logger()
                        .d(
                            ByteStringDecoder.decode(byteArrayOf(), 128) + task +
                                ByteStringDecoder.decode(byteArrayOf(), 108) + id +
                                StringCodec.decode(byteArrayOf(), 221) + url +
                                ByteStringDecoder.decode(byteArrayOf(), 36) + value
                        )
                    DownloadRuntime.removeTask(task)
                } else {
                    DownloadRuntime.logger()
                        .e(
                            StringCodec.decode(byteArrayOf(), 60) + id +
                                StringCodec.decode(byteArrayOf(), 33) + url +
                                StringCodec.decode(byteArrayOf(), 65) + value
                        )
                }
            }
        }
    }
}
