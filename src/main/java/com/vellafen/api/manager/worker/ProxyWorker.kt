/*
 * Runs retry policies in the background through WorkManager. scheduleWorker enqueues a one-time
 * ProxyWorker that carries a policy class name, replacing any pending work under that same name.
 * doWork later loads that class, creates an instance, asks it whether to retry and passes the
 * answer to setEnabled. While the policy reports itself enabled, the finally block schedules the
 * same policy again with a delay taken from its priority and backoffDelay, so each run queues the
 * next. The policy class name is the unique work name, which links scheduling and cancelling.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import lib.core.base.app.AppConstants
import lib.core.base.app.context.Foundation
import lib.core.base.log.config.Constants
import lib.core.base.log.printer.logD
import app.network.core.policy.BasePolicy as CallPolicy

class ProxyWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 30)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 136)
        }

        fun <T : CallPolicy> scheduleWorker(worker: Class<T>, delayMillis: Long) {

            val builder = Constraints.Builder()
            // An empty builder adds no requirements, so the work waits only for its initial delay.
            val constraints = builder.build()

            logD(
                Constants.TAG_WORKER,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 93),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 117) + worker.name +
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 25) + delayMillis
            )

            // The policy's class name travels as input data, and doWork reads it back from
            // inputData.
            val data = workDataOf(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 206) to worker.name
            )
            // The backoff criteria take effect only if doWork returns Result.retry(), but the
            // shown doWork returns only success or failure.
            val work = OneTimeWorkRequestBuilder<ProxyWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10_000,
                    TimeUnit.SECONDS
                )
                .build()

            val workManager = WorkManager.getInstance(Foundation.getContext())
            // REPLACE drops any work already queued under this class name, so each policy has at
            // most one pending run.
            workManager.enqueueUniqueWork(
                worker.name,
                ExistingWorkPolicy.REPLACE,
                work
            )
        }

        // Cancels the unique work that was scheduled under the worker's class name.
        fun <T : CallPolicy> enqueueWorker(worker: Class<T>) {
            logD(
                Constants.TAG_WORKER,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 168),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 69) + worker.name
            )
            WorkManager.getInstance(Foundation.getContext())
                .cancelUniqueWork(worker.name)
        }
    }

    override suspend fun doWork(): Result {
        // Both are declared outside the try so that the finally block and the last return can read
        // them.
        var callPolicy: CallPolicy? = null
        var result: Result? = null
        try {
            // 1、根据类名判断是否有效
            val className = inputData.getString(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 32)
            )
            if (className.isNullOrEmpty()) {
                logD(
                    Constants.TAG_WORKER,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 140),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 41)
                )
                // Here result is still null, so this returns failure, and callPolicy is null, so
                // nothing is rescheduled.
                return result ?: Result.failure()
            }
            // An unknown name throws ClassNotFoundException, which the catch below absorbs, and
            // the call ends in failure.
            val workerClass = Class.forName(className)

            // 2、worker是否可用
            if (!CallPolicy::class.java.isAssignableFrom(workerClass)) {
                logD(
                    AppConstants.TAG_POLICY,
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 171),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 66) + workerClass +
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 0)
                )
                return result ?: Result.failure()
            }

            // 3. run call policy
            callPolicy = workerClass.newInstance() as? CallPolicy
            if (callPolicy == null) {
                logD(
                    Constants.TAG_WORKER,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 192),
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 76)
                )
                result = Result.failure()
                return result
            }
            val shouldRetry = callPolicy.shouldRetry()
            logD(
                AppConstants.TAG_POLICY,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 5),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 109) + shouldRetry
            )
            // The finally block reads isEnabled() to decide on rescheduling. For example,
            // shouldRetry true gives success and another run.
            callPolicy.setEnabled(shouldRetry)
            result = if (shouldRetry) {
                Result.success()
            } else {
                Result.failure()
            }
            return result
        } catch (throwable: Throwable) {
            // The exception is swallowed; result keeps its last value, which is null unless it was
            // set before the throw.
            throwable.printStackTrace()
        } finally {
            // This runs after every return above as well as after the catch.
            if (callPolicy != null && callPolicy.isEnabled()) {
                val priority = callPolicy.priority(true)
                val backoff = callPolicy.backoffDelay(priority)
                // The extra millisecond keeps the delay above zero when backoffDelay returns 0, so
                // 0 becomes 1 ms and 5000 becomes 5001 ms.
                scheduleWorker(callPolicy.javaClass, backoff + 1)
            }
        }

        // This is reached only through the catch path.
        return result ?: Result.failure()
    }
}
