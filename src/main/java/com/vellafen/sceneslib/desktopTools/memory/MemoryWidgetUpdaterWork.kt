/*
 * Reads the current memory usage percent and, on Android O and later, redraws every
 * SceneWidgetProvider widget with views built from that percent. It then asks
 * MemoryWidgetScheduler to enqueue the next run with 5L, so each run schedules its successor.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.crash.ProcessUtils as MemoryUtils
import app.widget.scenes.MemoryWidgetScheduler
import app.widget.scenes.PercentWidgetViews
import app.widget.scenes.SceneWidgetProvider

class MemoryWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        //内存
        val memoryUsagePercent = MemoryUtils.getMemoryUsagePercent()
        // Below O no widget is touched, yet the next run is still enqueued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager =
                applicationContext.getSystemService(AppWidgetManager::class.java)
            val componentName = ComponentName(applicationContext, SceneWidgetProvider::class.java)
            try {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                // A null or empty id list updates nothing; views are rebuilt for each widget from
                // the same percent.
                appWidgetIds?.forEach { appWidgetId ->
                    val views: RemoteViews? =
                        PercentWidgetViews.buildViews(applicationContext, memoryUsagePercent)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            } catch (e: Exception) {
                // Errors are only logged, so the rescheduling below and the success result still
                // follow.
                e.printStackTrace()
            }
        }
        //下次更新
        MemoryWidgetScheduler.enqueueUpdate(
            applicationContext,
            5L
        )
        return Result.success()
    }
}
