/*
 * Runs a WorkManager job on a GlobalScope coroutine that logs a message, refreshes AppProxy's
 * config when AppProxy is initialized, reports success, then asks WorkScheduler for the next run.
 * startWork passes one shared resolver object to CallbackToFutureAdapter, so its future completes
 * only when the coroutine calls completer.set.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypto.xor.ByteStringDecoder
import app.keepalive.scheduler.WorkScheduler
import app.lifecycle2.AppProxy
import app.base.util.Logger
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class SdkMMCWork(context: Context, parameters: WorkerParameters)
    : ListenableWorker(context, parameters) {


    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(pinnedIds)
    }

    companion object {
        init {
            // Decoded on class load; the results are not used.
            ByteStringDecoder.decode(byteArrayOf(), 139)
            ByteStringDecoder.decode(byteArrayOf(), 48)
        }

        private object pinnedIds: CallbackToFutureAdapter.Resolver<Result> {

            override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
                return GlobalScope.launch {
                    val log = Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 65))
                    log.info(ByteStringDecoder.decode(byteArrayOf(), 81))
                    // When AppProxy is not initialized the refresh is skipped, but the work still
                    // reports success.
                    if (AppProxy.initialized) {
                        AppProxy.config.refresh()
                    }
                    completer.set(Result.success())
                    // Schedule the next run with a small random jitter.
                    WorkScheduler.scheduleSdkMMC((Math.random() * 14).roundToLong() + 1800L)
                }
            }
        }
    }
}
