/*
 * Acts as the hot-list home-screen widget provider and also owns the state shared with
 * HotListService's row factory. The companion keeps one ConfigPayload in an AtomicReference.
 * getState returns that payload, installing a fresh one if the reference holds null; the list
 * factory reads its items and version, and setKeyword writes its name. The lifecycle callbacks
 * schedule or enqueue HotNewsWorker and HotTimeWorker through ProxyWorker, and onUpdate pushes a
 * freshly updated HotWidgetViews to each widget id. onReceive reacts to one specific action by
 * setting version 1 on an empty state, refreshing the widgets and scheduling HotNewsWorker with
 * zero delay.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vellafen.api.manager.worker.ProxyWorker
import app.log.tree.TagLogger
import app.nav.fragment.TagKey
import app.news.widget.hot.HotWidgetHelper
import app.widget.hot.HotWidgetViews
import app.hotnews.worker.HotNewsWorker
import app.hotnews.worker.HotTimeWorker
import app.config.model.ConfigPayload
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class HotWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * The reference starts non-null, and setKeyword and onReceive change the held payload in
         * place rather than replacing it.
         */
        val stateRef = AtomicReference<ConfigPayload>(ConfigPayload())

        fun getState(): ConfigPayload {
            var oo = stateRef.get()
            // A null reference is replaced with a fresh payload, so callers never receive null.
            if (oo == null) {
                oo = ConfigPayload()
                stateRef.set(oo)
            }
            return oo
        }

        fun setKeyword(keyword: String?) {
            // A null keyword is stored as an empty string, which keeps name non-null.
            getState().name = keyword ?: ""
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The superclass dispatches the standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks before the custom action check below.
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        // A broadcast without an action is ignored.
        val action = intent.action ?: return
        TagLogger.info(
            TagKey,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 68),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 82) + action
        )
        if (action == o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 172)) {
            // Version 1 makes the list factory show its first empty message while no items are
            // loaded. A non-empty list is left untouched, yet HotNewsWorker is still scheduled in
            // both cases.
            if (getState().items.isNullOrEmpty()) {
                getState().version = 1
                HotWidgetHelper.update()
                HotWidgetHelper.refreshWidgets()
            }
            ProxyWorker.scheduleWorker(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(0L))
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        TagLogger.info(
            TagKey,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 35),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 106)
        )
        // These null checks come after the superclass call, so super.onUpdate still runs when an
        // argument is null.
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }

        if (appWidgetIds == null) {
            return
        }

        // Each widget id gets its own HotWidgetViews instance, which is updated before it is
        // pushed to the manager.
        for (appWidgetId in appWidgetIds) {
            HotWidgetViews().also {
                it.update()
                appWidgetManager.updateAppWidget(appWidgetId, it)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        TagLogger.info(
            TagKey,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 54),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 196)
        )
        // Android calls onEnabled when the first widget instance is added. HotNewsWorker is
        // scheduled after a 5000 ms delay and HotTimeWorker with none.
        ProxyWorker.run {
            scheduleWorker(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5L))
            scheduleWorker(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0L))
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        TagLogger.info(
            TagKey,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 82),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 129)
        )
        // Android calls onDisabled when the last widget instance is removed, and both workers are
        // then passed to enqueueWorker.
        ProxyWorker.run {
            enqueueWorker(HotNewsWorker::class.java)
            enqueueWorker(HotTimeWorker::class.java)
        }
    }

    /**
     * This callback, like onRestored and onAppWidgetOptionsChanged, only logs and leaves the
     * shared state and the workers as they are.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        TagLogger.info(
            TagKey,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 133),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 166)
        )
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        TagLogger.info(
            TagKey,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 219),
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 166)
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        TagLogger.info(
            TagKey,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 224),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 7)
        )
    }
}
