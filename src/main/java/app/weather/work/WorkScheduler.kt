/*
 * Schedules two kinds of one-shot background work through WorkManager: a weather refresh and a
 * city location refresh. Each function raises the requested delay to at least 5 seconds and
 * requires a connected network. Each enqueues under a fixed unique name with REPLACE, so a new
 * request supersedes any pending request of that name. The weather path first looks up existing
 * work under its name and prunes finished work before enqueuing.
 */
package app.weather.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dn.cxs.dragonking.weather.work.CityLocationUpdateWork
import com.dn.cxs.dragonking.weather.work.WeatherUpdaterWork
import java.util.concurrent.TimeUnit

fun enqueueWeatherUpdate(ctx: Context, delaySecond: Long) {
    // Delays below 5 seconds are raised to 5, so 0 becomes 5 and 30 stays 30.
    val min = delaySecond.coerceAtLeast(5)
    // Retries back off linearly from 10 seconds, and the tag matches the unique work name used
    // below.
    val request = OneTimeWorkRequestBuilder<WeatherUpdaterWork>()
        .setInitialDelay(min, TimeUnit.SECONDS)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .addTag(WeatherUpdaterWork.TAG)
        .build()
    val ops = WorkManager.getInstance(ctx)

    val liveData = ops.getWorkInfosForUniqueWork(WeatherUpdaterWork.TAG)
    // get() waits for the lookup of work under this unique name to finish.
    liveData.get()?.let {
        if (it.isNotEmpty()) {
            it.forEach { info ->
                logger(WeatherUpdaterWork.TAG).d("exist work: ${info.id}, ${info.state}")
            }
            // Earlier work under this name exists: prune finished work before replacing it
            ops.pruneWork()
        }
    }
    val result = WorkManager.getInstance(ctx).enqueueUniqueWork(
        WeatherUpdaterWork.TAG,
        ExistingWorkPolicy.REPLACE,
        request
    )
    // Logs the clamped delay and the operation state at the time of the call, which may still be
    // unset.
    logger(WeatherUpdaterWork.TAG).d("update work enqueue. [${min}s](${result.state.value})")
}

fun enqueueLocationUpdate(ctx: Context, delaySecond: Long) {
    logger("WeatherService:loc").d("requestUpdateLocation start:$delaySecond")
    val min = delaySecond.coerceAtLeast(5)
    // Location retries back off linearly from 60 seconds, a longer backoff than the weather work
    // uses.
    val request = OneTimeWorkRequestBuilder<CityLocationUpdateWork>()
        .setInitialDelay(min, TimeUnit.SECONDS)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .addTag("WeatherService:loc")
        .build()
    WorkManager.getInstance(ctx).enqueueUniqueWork(
        "WeatherService:loc",
        ExistingWorkPolicy.REPLACE,
        request
    )
    // Logs the requested delay rather than the clamped one, with minutes by integer division, so
    // 90 logs [90s], [1m].
    logger("WeatherService:loc").d("update location enqueue. [${delaySecond}s], [${delaySecond / 60}m]")
}
