/*
 * Suspendable test step that times a download and then sets progress to 60. It replaces the view
 * model's scope with one launched with an EarningsSnapshot, reads a URL config JSON from
 * OnlineConfig2, and uses its Wi-Fi URL or a fixed fallback. It then starts a
 * NetworkDownloadManager whose DownloadSpeedListener holds the continuation, so this step stays
 * suspended until that listener resumes it.
 */
package app.networktest

import androidx.lifecycle.LifecycleOwner
import app.config.OnlineConfig2
import app.base.util.ScopeUtil
import app.crypto.xor.StringDecoder
import app.crash.DebugLog
import app.media.config.UrlConfig
import app.crypto.xor.ByteStringDecoder
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

internal class TaskDataLambda2(
    private val viewModel: NetworkTestViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        DebugLog.logInfo(ByteStringDecoder.decode(byteArrayOf(), 232), ByteStringDecoder.decode(byteArrayOf(), 185))
        viewModel.run {
            // Cancels any scope from an earlier run before replacing it, so the view model never
            // keeps two scopes.
            scope?.cancel()
            scope = ScopeUtil.launchScope(this, EarningsSnapshot(this))
        }
        suspendCoroutine<Boolean> { continuation ->
            val configJson = OnlineConfig2.instance.getValue(ByteStringDecoder.decode(byteArrayOf(), 220))
            DebugLog.logInfo(ByteStringDecoder.decode(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 156)+configJson)
            // A malformed config gives null here instead of throwing, which leads to the fallback
            // URL below.
            val urlConfig = try {
                Gson().fromJson(configJson, UrlConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val wifiUrl = urlConfig?.urlWifi
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 163), ByteStringDecoder.decode(byteArrayOf(), 182)+wifiUrl)
            val downloadUrl = if (wifiUrl.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 104) else wifiUrl
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 42)+downloadUrl)
            // Stops a download that is still running, since only the newest manager is stored at
            // the end of this block.
            viewModel.downloadManager?.cancel()
            val startedAt = System.currentTimeMillis()
            // Mutable holder starting at zero, shared with DownloadSpeedListener so values it
            // records persist between its callbacks.
            val cumulativeBytes = Ref.LongRef()
            cumulativeBytes.element = 0L
            val downloadManager = NetworkDownloadManager(lifecycleOwner)
            val callback = DownloadSpeedListener(
                downloadUrl,
                cumulativeBytes,
                startedAt,
                continuation,
                viewModel,
                lifecycleOwner
            )
            // Listener and running flag are set before start, so callbacks that come early find
            // them in place.
            downloadManager.listener = callback
            downloadManager.running.set(true)
            downloadManager.start(
                downloadUrl,
                DownloadProgressListener(
                    downloadManager,
                    Ref.LongRef(),
                    Ref.LongRef()
                )
            )
            viewModel.downloadManager = downloadManager
        }
        // Reached only after the listener resumes the continuation; the Boolean it resumes with is
        // ignored and true is returned.
        viewModel.speedProgress.setValue(60f)
        return true
    }
}
