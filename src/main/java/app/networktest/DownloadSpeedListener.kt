/*
 * Measures download speed and reports it to NetworkTestViewModel. Accepted progress updates post a
 * Tagged value with code 0 that carries the bytes per second since startTime. A failure posts code
 * -1 with the error message, and both failure and completion cancel the view model's download
 * manager. Only onClose resumes the continuation, with true, so the suspended caller continues
 * only once the transfer is closed.
 */
package app.networktest

import androidx.lifecycle.LifecycleOwner
import app.crash.DebugLog
import app.net.progress.ProgressListener
import app.util.keyed.Tagged
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class DownloadSpeedListener (
    tag: String,
    private val lastUpdateTime: Ref.LongRef,
    private val startTime: Long,
    private val continuation: Continuation<Boolean>,
    private val viewModel: NetworkTestViewModel,
    private val emitter: LifecycleOwner
) : ProgressListener {

    override fun update(bytesRead: Long, cache: Long, contentLength: Long) {
        val currentTime: Long = System.currentTimeMillis()

        // 50ms 更新一次
        if (currentTime - lastUpdateTime.element < 50) {
            return
        }
        // The accepted time goes into the shared holder so the next 50 ms check measures from this
        // update.
        lastUpdateTime.element = currentTime
        // The speed is averaged over the whole run. For example, cache 2,000,000 after 4 s gives
        // 500,000 bytes per second, and an elapsed time of 0 gives an infinite quotient that
        // toLong turns into Long.MAX_VALUE.
        val elapsedSeconds: Float = (currentTime - startTime) / 1000f
        val bytesPerSecond: Long = (cache / elapsedSeconds).toLong()
        DebugLog.logInfo(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 15),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 67) + bytesPerSecond
        )
        // postValue lets this run off the main thread, and observers receive the value later on
        // the main thread.
        viewModel.delayResults.postValue(
            Tagged(
                0,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 87),
                bytesPerSecond
            )
        )
    }

    override fun onFailed(downloadError: Throwable) {
        DebugLog.logInfo(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 141),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 9)
        )
        // Unlike the postValue above, setValue delivers to observers at once and must be called on
        // the main thread.
        viewModel.delayResults.setValue(Tagged(-1, downloadError.message))
        viewModel.downloadManager?.cancel()
    }

    override fun onCompleted(success: Boolean) {
        DebugLog.logInfo(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 33),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 69)
        )
        // Completion only cancels the manager, and the caller is resumed later through onClose.
        viewModel.downloadManager?.cancel()
    }

    override fun onClose() {
        continuation.resumeWith(Result.success(true))
    }

}
