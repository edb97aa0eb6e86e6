/*
 * Schedules a one-shot MemoryWidgetUpdaterWork through WorkManager, but only while the
 * process-wide enabled flag is on; SceneWidgetProvider sets and clears that flag.
 */
package app.widget.scenes

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.crypto.xor.ByteStringDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object MemoryWidgetScheduler {

    /**
     * Starts false and lives only in memory, so nothing is enqueued until the flag is set again in
     * this process.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun enqueueUpdate(context: Context, delaySeconds: Long) {
        if (!enabled) {
            return
        }

        var request: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)

        // A zero or negative delay skips setInitialDelay, so the work may start as soon as
        // WorkManager allows.
        if (delaySeconds > 0) {
            request = request.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }

        // REPLACE cancels any pending or running work with the same unique name, so repeated calls
        // leave a single queued update.
        WorkManagerImpl.getInstance(context)
            .enqueueUniqueWork(
                ByteStringDecoder.decode(byteArrayOf(), 213),
                ExistingWorkPolicy.REPLACE,
                request.build()
            )
    }
}
