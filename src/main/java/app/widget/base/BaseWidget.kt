package app.widget.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.device.identity.TrafficMonitor
import app.widget.speed.SpeedWidgetViews
import app.widget.speed.WidgetUpdateScheduler

/**
 * The network speed widget: shows the traffic speed ([SpeedWidgetViews]) and, while one is on the home screen,
 * keeps [WidgetUpdateScheduler]'s update work going (as the memory widget's provider does).
 */
abstract class BaseWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetUpdateScheduler.enabled = true
        WidgetUpdateScheduler.enqueue(context, 0)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WidgetUpdateScheduler.enabled = false
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val views = SpeedWidgetViews.buildViews(context, TrafficMonitor.sampleSpeed())
        for (id in appWidgetIds) appWidgetManager.updateAppWidget(id, views)
    }
}
