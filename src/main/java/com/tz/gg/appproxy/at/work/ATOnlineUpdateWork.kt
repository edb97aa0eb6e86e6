/*
 * Runs a WorkManager job that refreshes ConfigHolder and schedules itself again, but only while
 * NetworkCheck reports no active network interface and the config still equals the default.
 * schedule enqueues the first run after a given delay, and each retry uses the same unique name
 * with REPLACE, which replaces any pending request under that name. runCount lives in the
 * companion, so it is shared by all runs in one process.
 */
package com.tz.gg.appproxy.at.work

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.update.start.NetworkCheck
import app.config.remote.ConfigHolder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import java.util.concurrent.TimeUnit

class ATOnlineUpdateWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    companion object {

        /**
         * Starts at 1 and is raised before each retry delay is chosen; it resets only when the
         * process restarts.
         */
        private var runCount = 1

        init {
            // Decoded when the class loads; the value is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 115)
        }

        fun schedule(context: Context, delayInSec: Long) {
            val workRequest = OneTimeWorkRequest.Builder(
                ATOnlineUpdateWork::class.java
            ).setInitialDelay(delayInSec, TimeUnit.SECONDS).build()
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    ByteStringDecoder.decode(byteArrayOf(), 51),
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }

    override fun doWork(): Result {
        try {
            val hasActiveNetworkInterface = NetworkCheck.hasActiveNetworkInterface()
            if (!hasActiveNetworkInterface) {
                // Once a non-default config is present, no retry is enqueued and the chain ends
                // with a debug log.
                if (ConfigHolder.getConfig() == ConfigHolder.DEFAULT_CONFIG) {
                    ConfigHolder.refresh()
                    ++runCount
                    val context = AppComponentHolder.baseAppComponent.getApplication()
                    // The retry delay grows with the number of runs.
                    val delay = when {
                        // runCount is raised before this, so the first retry sees 2 and waits 60
                        // s, runs 10 to 49 wait 120 s, and from 50 onward each waits 600 s.
                        runCount < 10 -> 60L
                        runCount < 50 -> 120L
                        else -> 600L
                    }
                    val workRequest = OneTimeWorkRequest.Builder(
                        ATOnlineUpdateWork::class.java
                    ).setInitialDelay(delay, TimeUnit.SECONDS).build()
                    WorkManager
                        .getInstance(context)
                        .enqueueUniqueWork(
                            ByteStringDecoder.decode(byteArrayOf(), 51),
                            ExistingWorkPolicy.REPLACE,
                            workRequest
                        )


                } else {
                    Logger.d(
                        ByteStringDecoder.decode(byteArrayOf(), 5),
                        StringDecoder.decode(byteArrayOf(), 173)
                    )
                }
            } else {
                Logger.d(
                    StringDecoder.decode(byteArrayOf(), 151),
                    StringDecoder.decode(byteArrayOf(), 138)
                )
            }

        } catch (e: Exception) {
            // Exceptions are only logged, and the method still returns success, so WorkManager
            // never retries a failed run by itself.
            ByteStringDecoder.decode(byteArrayOf(), 120).also { tag: String ->
                e.printStackTrace()
                Logger.e(tag, Unit.toString())
            }
        }
        return Result.success()
    }
}
