/*
 * Logs each widget lifecycle callback and links the memory widget to MemoryWidgetScheduler.
 * onEnabled turns scheduling on and queues an update with no delay, and onDisabled turns it off,
 * so later enqueueUpdate calls return early. onUpdate redraws every listed widget id with the
 * memory usage percent from ProcessUtils, using PercentWidgetViews. A null context falls back to
 * the application context.
 */
package app.widget.scenes

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.base.context.AppContext
import app.base.util.Logger
import app.crash.ProcessUtils
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher

class SceneWidgetProvider : AppWidgetProvider() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 10)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.i(ByteStringDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 243))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.i(ByteStringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 207))
        // Only stops new requests; work that is already queued is not cancelled here.
        MemoryWidgetScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.i(StringDecoder.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 231))
        EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 5))
        // Must be set before enqueueUpdate, which otherwise returns without queuing anything.
        MemoryWidgetScheduler.enabled = true
        val safeContext = context ?: AppContext.getAppContext()
        MemoryWidgetScheduler.enqueueUpdate(safeContext, 0)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // AppWidgetProvider.onReceive dispatches to onUpdate, onEnabled and the other callbacks,
        // so this log line runs after them.
        super.onReceive(context, intent)
        Logger.i(ByteStringDecoder.decode(byteArrayOf(), 184), ByteStringDecoder.decode(byteArrayOf(), 247))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.i(StringDecoder.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 58))

        if (appWidgetManager == null || appWidgetIds == null) {
            return
        }

        // Memory usage is read once per widget id, so widgets updated in one pass may show
        // slightly different percents.
        for (appWidgetId in appWidgetIds) {
            val safeContext = context ?: AppContext.getAppContext()
            val views = PercentWidgetViews.buildViews(
                safeContext,
                ProcessUtils.getMemoryUsagePercent()
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
