/*
 * Decides, in a periodic WorkManager job, whether the app's online configuration needs refreshing,
 * and starts that refresh when it does. On an IO coroutine, once AppProxy reports it is
 * initialized, it compares the time since the last stored response with one of two intervals,
 * picked by the stored response status and whether a configuration is loaded. It then calls
 * OnlineConfig2.update, or logs the gap it measured. Every run completes the work as successful
 * and then asks WorkScheduler for the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.lifecycle2.AppProxy
import app.config.OnlineConfig2
import app.config.OnlinePersistence
import app.keepalive.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.common.message.format.StringBuilderDecoder
import com.strings.keyed.codec.impl.KeyedStringDecoder
import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.crypto.xor.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * startWork hands back a future that is completed later, from the coroutine launched by StartWork,
 * not on the calling thread.
 */
class OlCfgUpdateWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(StartWork)
    }

    /**
     * Holds no state of its own, so this one shared resolver serves every startWork call, and each
     * call launches a separate coroutine.
     */
    internal object StartWork : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            // Dispatchers.IO keeps the reads from persistence and the config refresh off the
            // thread that called startWork.
            GlobalScope.launch(Dispatchers.IO) {
                val persistence = getPrefs()
                val tagBytes = ByteArray(17)
                for (i in 16 downTo 1) {
                    tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
                }
                tagBytes[0] = (3 xor tagBytes[0].toInt()).toByte()
                persistence.d(String(tagBytes, Charsets.UTF_8))
                // If AppProxy is not yet initialized, the interval checks are skipped entirely and
                // the run still reports success below.
                if (AppProxy.initialized) {
                    val respAt = OnlinePersistence.getRespAt()
                    val currentTime = System.currentTimeMillis()
                    // abs treats a stored time that lies in the future the same as a past one, so
                    // a clock set backwards still yields a positive gap.
                    val diff = abs(currentTime - respAt)
                    val respStatus = OnlinePersistence.getRespStatus()
                    var needUpdate = false
                    // A status matching this decoded value waits the longer maxIntervalMillis. For
                    // example, a response 90 minutes old gives 5,400,000 ms, which is below
                    // 14,400,000 ms, so the code only logs.
                    if (respStatus == StringDecoder.decode(byteArrayOf(), 242)) {
                        if (diff >= maxIntervalMillis) {
                            needUpdate = true
                        } else {
                            getPrefs().i(
                                StringDecoder.decode(byteArrayOf(), 207) + diff
                                        + KeyedStringDecoder.decode(byteArrayOf(), 175) + maxIntervalMillis + ")"
                            )
                        }
                    } else {
                        val onlineConfig = OnlineConfig2.config
                        // With no configuration loaded, the refresh runs however recent the last
                        // response was.
                        if (onlineConfig == null) {
                            needUpdate = true
                        } else {
                            // With the same 90-minute gap, 5,400,000 ms reaches the 3,600,000 ms
                            // minimum, so a refresh is requested.
                            if (diff >= minIntervalMillis) {
                                needUpdate = true
                            } else {
                                val logger = getPrefs()
                                val prefix = KeyedStringDecoder.decode(byteArrayOf(), 125)
                                val hintBytes = ByteArray(8)
                                for (i in 7 downTo 1) {
                                    hintBytes[i] = (hintBytes[i].toInt() xor hintBytes[i - 1].toInt()).toByte()
                                }
                                hintBytes[0] = (63 xor hintBytes[0].toInt()).toByte()
                                logger.i(
                                    prefix + String(hintBytes, Charsets.UTF_8)
                                            + KeyedStringDecoder.decode(byteArrayOf(), 55) + diff
                                            + KeyedStringDecoder.decode(byteArrayOf(), 147)
                                            + minIntervalMillis + ")"
                                )
                            }
                        }
                    }

                    if (needUpdate) {
                        val logger = getPrefs()
                        val updateBytes = ByteArray(12)
                        for (i in 11 downTo 1) {
                            updateBytes[i] = (updateBytes[i].toInt() xor updateBytes[i - 1].toInt()).toByte()
                        }
                        updateBytes[0] = (updateBytes[0].toInt() xor 187).toByte()
                        logger.i(String(updateBytes, Charsets.UTF_8))
                        OnlineConfig2.update(false)
                    }
                }
                // Success is reported whether or not a refresh ran, and it is reported before the
                // next run is scheduled.
                completer.set(Result.success())

                // Schedule the next run in two hours
                val workScheduler = WorkScheduler
                workScheduler.scheduleOlCfgUpdate(2L * 60L * 60L)
            }
            // CallbackToFutureAdapter uses this return value only as a debug label for the future.
            return lastRunKey
        }
    }

    companion object {
        private val lastRunKey: String

        init {
            val keyBytes = ByteArray(1)
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (125 xor keyBytes[0].toInt()).toByte()
            lastRunKey = String(keyBytes, Charsets.UTF_8)
        }

        /**
         * Property initializers run in source order, so lastRunKey is already set by the init
         * block above when this line reads it.
         */
        private val cacheKey: String = StringBuilderDecoder.finish(byteArrayOf(), 218, StringBuilder(), lastRunKey)
        private val minIntervalMillis = TimeUnit.MINUTES.toMillis(60L)
        private val maxIntervalMillis = TimeUnit.HOURS.toMillis(4L)
        /**
         * Returns the logger obtained for cacheKey, and every log call in this worker goes through
         * it.
         */
        private fun getPrefs(): LoggerFactory.Logger {
            return Logger.getLogger(cacheKey)
        }
    }
}
