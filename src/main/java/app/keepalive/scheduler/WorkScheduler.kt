package app.keepalive.scheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.di.AppComponentHolder
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Schedules the background workers with WorkManager: each runs once after its delay, as unique work under its
 * class name (a new schedule replaces the pending one), and schedules its next run itself.
 */
object WorkScheduler {

    val instance: WorkScheduler
        get() = this

    /** A delay of [seconds], as the schedulers take it (in seconds). */
    fun secondDelta(seconds: Long): Long = seconds

    fun formatCalendar(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)

    fun formatTime(calendar: Calendar): String = formatCalendar(calendar)

    fun scheduleAppAlive(delaySeconds: Long) = schedule(AppAliveWork::class.java, delaySeconds, TimeUnit.SECONDS)

    fun scheduleOlCfgUpdate(delaySeconds: Long) = schedule(OlCfgUpdateWork::class.java, delaySeconds, TimeUnit.SECONDS)

    fun scheduleSdkConfigUpdate(delaySeconds: Long) =
        schedule(SdkConfigUpdateWork::class.java, delaySeconds, TimeUnit.SECONDS)

    fun scheduleSdkMMC(delayMinutes: Long) = schedule(SdkMMCWork::class.java, delayMinutes, TimeUnit.MINUTES)

    fun scheduleSdkConfigDog(delayMinutes: Long) = schedule(SdkConfigDogWork::class.java, delayMinutes, TimeUnit.MINUTES)

    private fun schedule(work: Class<out ListenableWorker>, delay: Long, unit: TimeUnit) {
        val request = OneTimeWorkRequest.Builder(work)
            .setInitialDelay(delay.coerceAtLeast(0), unit)
            .addTag(work.name)
            .build()
        WorkManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .enqueueUniqueWork(work.name, ExistingWorkPolicy.REPLACE, request)
    }
}
