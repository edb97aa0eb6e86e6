/*
 * A worker that posts one notification and always succeeds. On Android 8 and later it creates the
 * channel first. It then builds an intent for an activity action made from the package name and
 * posts the notification.
 */
package com.dn.cxs.dragonking.weather.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.R

/**
 * Announces a new version of the app in a notification (enqueued under "upt:notify" by the weather page's update
 * observer); a tap opens the app's main page.
 */
class DirectUpdateNotificationWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val manager = NotificationManagerCompat.from(context)
        // Notification channels exist only from API 26; creating the same id again on each run
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "更新", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a worker, not from
        // an activity context.
        val intent = Intent("${context.packageName}.page.MAIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setContentTitle("发现新版本")
            .setSmallIcon(R.mipmap.icon)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL = "update"
        /**
         * This number serves as both the pending intent's request code and the notification id. A
         * later run therefore replaces the notification shown, and FLAG_UPDATE_CURRENT refreshes
         * its intent.
         */
        const val NOTIFICATION_ID = 23842
    }
}
