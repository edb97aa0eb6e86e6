/*
 * Schedules a one-time NetworkUpdate job through WorkManager, with an optional delay. The job is
 * enqueued under one unique work name, so only the latest request stays pending.
 */
package app.sync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.base.di.AppComponentHolder
import app.crypto.xor.ByteStringDecoder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

object NetworkUpdateScheduler {
    @JvmField
    @Volatile
    var enabled: Boolean = true

    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A zero or negative delay leaves the request with no initial delay, so it can run right
        // away.
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        builder.addTag(ByteStringDecoder.STRING_CHINA(byteArrayOf(), 177))
        val request = builder.build()
        val action = WorkManagerImpl.getInstance(getContext())
        // REPLACE cancels any unfinished work under the same unique name, so calling this again
        // restarts the delay.
        action.enqueueUniqueWork(
            ByteStringDecoder.STRING_CHINA(byteArrayOf(), 98),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    private fun getContext(): Context {
        // The application context comes from the base app component held by AppComponentHolder.
        val component = AppComponentHolder.baseAppComponent
        return component.applicationContext()
    }
}
