/*
 * Listens for activity lifecycle events and, through two task objects it holds, polls config on
 * every resume and copies log files once no activity is counted as started. FlushLogTask is
 * throttled by its own Stopwatch and does its work in a coroutine on the io dispatcher. There, it
 * flushes the xlog appender and lists matching files in filesDir. Holding VLog's write lock, it
 * closes the appender and copies new or newer files into a logs folder under externalCacheDir. It
 * then runs VLog.flushCallback, releases the lock and logs how long the job took.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.ConfigPollTask
import app.base.di.AppComponentHolder
import app.core.xlog.LogFileFilter
import app.core.xlog.VLog
import app.crypto.xor.StringDecoder
import app.lifecycle2.AppProxy
import app.navigation.Stopwatch
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import okio.buffer
import okio.sink
import okio.source
import core.coroutine.AppInstances
import concurrent.dispatch.DispatcherSet
import runtime.coroutines.CoroutineUtils
import text.cipher.StringCipher

internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Destroying an activity while the tracker's start count is above zero does nothing, so the
     * flush runs only after the last started activity has gone.
     */
    override fun onActivityDestroyed(p0: Activity) {
        if (AppProxy.activityTracker().aStartCount.get() == 0) destroyTask.run()
    }

    /**
     * One instance lives as long as the listener, so its Stopwatch throttles across all destroy
     * events.
     */
    @JvmField
    val destroyTask = FlushLogTask()

    override fun onActivityPaused(p0: Activity) = Unit
    override fun onActivityStopped(p0: Activity) = Unit
    override fun onActivityCreated(p0: Activity, p1: Bundle?) = Unit
    override fun onActivityStarted(p0: Activity) = Unit
    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) = Unit
    /**
     * Each resume runs the poll task; any limit on how often it polls must come from
     * ConfigPollTask itself.
     */
    override fun onActivityResumed(p0: Activity) {
        resumeTask.run()
    }

    @JvmField
    val resumeTask = ConfigPollTask()

    class FlushLogTask : Runnable {

        @JvmField
        val timeoutGate: Stopwatch = Stopwatch()

        override fun run() {
            // The limit is 60 * 1000L = 60,000 ms, and work starts only when checkAndRestart does
            // not return -1.
            val timeout = timeoutGate.checkAndRestart(60 * 1000L) != -1L
            if (timeout) CoroutineUtils.launch(AppInstances.APPJobScope, DispatcherSet.io) {
                val tag = StringDecoder.decode(byteArrayOf(), 185)
                val startMills = System.currentTimeMillis()
                val context = AppComponentHolder.baseAppComponent.context
                val rootDirPath = context.filesDir
                val rootDir = File(rootDirPath, "")

                val xlogDirPath = context.externalCacheDir
                val xlogDirNotFullPath = File(xlogDirPath, "logs")
                val xlogDir = File(xlogDirNotFullPath, "")
                // The result of mkdirs is ignored; the exists and isDirectory check below decides
                // whether to go on.
                if (!xlogDir.exists()) {
                    xlogDir.mkdirs()
                }
                if (xlogDir.exists() && xlogDir.isDirectory) {
                    // A synchronous flush before listing makes the files on disk include entries
                    // still held in the appender's buffer.
                    Log.appenderFlushSync(true)
                    val files = rootDir.listFiles(LogFileFilter)
                    if (!files.isNullOrEmpty()) {
                        val lock = VLog.IMPL_LOCK.writeLock()
                        lock.lock()
                        try {
                            // The appender is closed so files are not written while they are being
                            // copied.
                            Log.appenderClose()
                            try {
                                // Copy each log file whose copy in the logs dir is missing or older
                                for (file in files) {
                                    val fileName = file.name
                                    val targetFile = File(xlogDir, fileName)
                                    // Example: if the copy was last modified at 1000 and the
                                    // source at 900, the file is skipped; if the source is at
                                    // 1100, it is copied over the old one.
                                    if (targetFile.exists() &&
                                        targetFile.lastModified() >= file.lastModified()
                                    ) continue
                                    // An IOException on one file is only printed, and the loop
                                    // goes on to the next file.
                                    try {
                                        file.source().buffer().use { src ->
                                            targetFile.sink().buffer().use { dst ->
                                                dst.writeAll(src)
                                                dst.flush()
                                            }
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            } finally {
                                // This runs even if the copy loop throws something other than
                                // IOException; a null callback is skipped.
                                VLog.flushCallback?.run()
                            }
                        } finally {
                            lock.unlock()
                        }
                    }
                } else {
                    println("Dump xlog error. 'd' dir not found")
                }

                // The elapsed time covers the whole job, including any wait for the write lock.
                val runMills = System.currentTimeMillis() - startMills
                VLog.getLogger(StringDecoder.decode(byteArrayOf(), 122))
                    .info("[$tag${StringCipher.decode(byteArrayOf(), 177)}$runMills${StringDecoder.decode(byteArrayOf(), 214)}")
            }
        }

    }

}
