/*
 * A WorkManager watchdog that, once AppProxy is initialized, checks for an ad cache entry, an
 * online config and a session user, and asks WorkScheduler for the matching refresh work when any
 * of them is missing. The checks run on a coroutine launched in DispatcherSet.scope, and the
 * worker's future completes with success whatever they found. It then prunes finished work and
 * schedules itself again, so the checks repeat as a chain of one-off runs. Log texts come from
 * byte data decoded when the class loads.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import concurrent.dispatch.DispatcherSet
import ad.load.impl.AdCache
import app.lifecycle2.AppProxy
import app.config.OnlineConfig2
import app.keepalive.scheduler.WorkScheduler
import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory
import com.strings.concat.xor.ConcatCipher as TextDecoder
import kotlinx.coroutines.launch
import app.crypto.xor.StringDecoder

/**
 * Sdk配置一致性检查
 */
class SdkConfigDogWork(context: Context, parameters: WorkerParameters): ListenableWorker(context, parameters) {
    companion object {
        @JvmField
        val tagPrefix: String

        @JvmField
        val loggerName: String

        private val logger: LoggerFactory.Logger get() = Logger.create(loggerName)

        /**
         * tagPrefix must be built first because loggerName is decoded with it as an input, and the
         * logger getter reads loggerName.
         */
        init {
            // Chained XOR: each byte is XORed with its predecessor, the first one with 25
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (25 xor bytes[0].toInt()).toByte()
            tagPrefix = String(bytes, Charsets.UTF_8)
            val builder = StringBuilder()
            loggerName = TextDecoder.appendDecoded(byteArrayOf(), 104, builder, tagPrefix)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            DispatcherSet.scope.launch {
                val appProxy = AppProxy
                // When the proxy is not initialized, every check is skipped, but the worker still
                // succeeds, prunes and reschedules itself.
                if (AppProxy.initialized) {
                    if (AdCache.instance().peekCurrent() == null) {
                        logger.warn(tagPrefix + StringDecoder.decode(byteArrayOf(), 114))
                        // A delay of zero requests the config update at once, because no ad cache
                        // entry is present.
                        WorkScheduler.instance.scheduleSdkConfigUpdate(0)
                    } else {
                        logger.info(tagPrefix + StringDecoder.decode(byteArrayOf(), 61))
                    }
                    if (OnlineConfig2.instance.config == null) {
                        WorkScheduler.instance.scheduleOlCfgUpdate(3)
                        logger.info(StringDecoder.decode(byteArrayOf(), 161))
                    }
                    if (appProxy.sessionUser == null) {
                        WorkScheduler.instance.scheduleSdkMMC(delayMinutes = 1)
                        logger.info(StringDecoder.decode(byteArrayOf(), 222))
                    }
                }

                // The result is set before pruning and rescheduling, so an exception from those
                // later calls cannot change this run's outcome.
                completer.set(Result.Success())
                WorkManager.getInstance(applicationContext).pruneWork()
                // Each run schedules the next one. Without this call the checks would run only
                // once.
                WorkScheduler.instance.scheduleSdkConfigDog(15)
            }
        }
    }
}
