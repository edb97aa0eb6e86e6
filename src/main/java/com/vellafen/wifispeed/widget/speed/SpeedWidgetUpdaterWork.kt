/*
 * Runs as a WorkManager job that builds the widget views from one speed sample and pushes them to
 * every placed StubWidget. It then queues the next run, so the widgets refresh in a chain of jobs.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.device.identity.TrafficMonitor
import app.widget.StubWidget
import app.widget.speed.SpeedWidgetViews
import app.widget.speed.WidgetUpdateScheduler

/**
 * Updates the speed widgets ([StubWidget]) with the current traffic speed, then queues the next update.
 */
class SpeedWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val manager = AppWidgetManager.getInstance(applicationContext)
        try {
            // When no widget is placed, this yields no ids and nothing is updated, but the chain
            // still continues.
            val ids = manager.getAppWidgetIds(ComponentName(applicationContext, StubWidget::class.java))
            // One set of views is built and shared by every widget id.
            val views = SpeedWidgetViews.buildViews(applicationContext, TrafficMonitor.sampleSpeed())
            ids?.forEach { manager.updateAppWidget(it, views) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The next update is queued whether or not this update succeeded.
        WidgetUpdateScheduler.enqueue(applicationContext, 2L)
        // Always reports success, so WorkManager does not retry this run.
        return Result.success()
    }
}
