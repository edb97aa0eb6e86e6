/*
 * Schedules the speed widget's update work through WorkManager as unique one-time work with the
 * REPLACE policy, so each new call cancels any pending request under that name and the latest
 * delay wins.
 */
package app.widget.speed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import StringPool.text.StringDecoder

/**
 * 仅在 enabled 为 true 时排队速度小组件的更新任务
 */
object WidgetUpdateScheduler {
    @JvmField
    var enabled = false

    fun enqueue(ctx: Context, delaySeconds: Long) {
        if (!enabled) return
        val builder = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
        // A delay of zero or less leaves the request without an initial delay, so it may run at
        // once.
        val req = (if (delaySeconds > 0) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS) else builder).build()
        WorkManager.getInstance(ctx)
            .enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 187), ExistingWorkPolicy.REPLACE, req)
    }
}
