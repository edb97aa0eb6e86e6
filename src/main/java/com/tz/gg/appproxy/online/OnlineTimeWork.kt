/*
 * Runs as a WorkManager worker that fetches network time, removes every registry entry whose check
 * matches it, and re-enqueues itself every 30 seconds while entries remain. Both enqueue paths use
 * the same unique name with REPLACE, so a new request replaces any pending one.
 */
package com.tz.gg.appproxy.online

import app.crypto.xor.StringDecoder
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkManager
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.clock.sync.NetworkTimeFetcher
import app.clock.sync.TimeCheckRegistry
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.crypto.xor.ByteStringDecoder
import java.util.concurrent.TimeUnit

/**
 * 按网络时间清理已匹配的计时项，仍有剩余时 30 秒后再次执行
 * */
class OnlineTimeWork(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {
    companion object {
        @JvmField
        val workName = StringDecoder.decode(byteArrayOf(), 123)

        fun enqueue(context: Context, delaySeconds: Long) {
            val request: WorkRequest = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .build()
            // The builder produces a OneTimeWorkRequest, so this cast always succeeds.
            val oneTimeRequest = request as OneTimeWorkRequest
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                oneTimeRequest
            )
        }
    }

    fun rescheduleWork(newTime: Long) {
        // 获取匹配当前newTime 的ID集合
        val matchedIds = mutableListOf<String>()

        val schedules = TimeCheckRegistry.scheduleSs
        // Matching ids are collected first and removed after the loop, so the map is not changed
        // while its keys are being iterated.
        for (id in schedules.keys) {
            val check = schedules[id]
            if (check != null && check.matches(newTime)) {
                matchedIds.add(id)
            }
        }

        for (aId in matchedIds) {
            TimeCheckRegistry.scheduleSs.remove(aId)
        }

        // schedules is the same map the removals went to, so this sees the remaining count; when
        // empty, no new run is queued and the chain stops.
        if (schedules.isEmpty()) {
            Logger.warn(
                OnlineTimeWork.workName,
                StringDecoder.decode(byteArrayOf(), 143)
            )
        } else {
            // 还有计时项，30 秒后再次执行
           var appComponent =  AppComponentHolder.baseAppComponent
         // The application context is used because this method does not use the worker's own
         // context.
         val  application = appComponent.application
            val request: WorkRequest = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(30, TimeUnit.SECONDS)
                .build()
            val oneTimeRequest = request as OneTimeWorkRequest
            WorkManager.getInstance(application).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                oneTimeRequest
            )
        }
    }

    override fun doWork(): Result {
        try {
            // If fetching or matching throws, rescheduling is skipped and the chain stops until
            // enqueue is called again.
            val fetchedTime: Long = NetworkTimeFetcher.fetchNetworkTime()
            rescheduleWork(fetchedTime)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(workName,ByteStringDecoder.decode(byteArrayOf(), 199) + e)
        }

        // Success is returned even after an exception, so WorkManager never retries this run.
        return Result.success()
    }
}
