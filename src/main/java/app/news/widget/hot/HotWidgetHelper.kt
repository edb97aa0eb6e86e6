/*
 * Finds the home-screen widgets served by HotWidgetProvider through AppWidgetManager and acts on
 * them. update pushes a freshly built HotWidgetViews to each widget, refreshWidgets asks each
 * widget's hot_list to reload its data, and hasWidgets reports whether any are placed. Each method
 * works only on API 26 and above. Each returns false below that level or when the code inside its
 * try throws, so true only means the calls finished without an exception. update and
 * refreshWidgets use AppContext.context, while hasWidgets uses the caller's context.
 */
package app.news.widget.hot

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.storage.prefs.AppContext
import app.core.feature.news.R
import app.widget.hot.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import app.crypto.xor.StringDecoder

object HotWidgetHelper {
    fun getWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java) as AppWidgetManager
    }

    // Decodes an embedded string when the object loads; the result is not used
    init {
        StringDecoder.decode(byteArrayOf(), 14)
    }

    fun update(): Boolean {
        // Below Android O the block is skipped and the method returns false, the same result as a
        // failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return try {
                val appWidgetManager = getWidgetManager(AppContext.context)
                val widgets = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        AppContext.context,
                        HotWidgetProvider::class.java
                    )
                )
                // With no widgets placed the id array is empty, so nothing is sent and the method
                // still returns true.
                widgets?.forEach {
                    val views = HotWidgetViews()
                    views.update()
                    appWidgetManager.updateAppWidget(it, views)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return false
    }

    fun refreshWidgets(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return try {
                val appWidgetManager = getWidgetManager(AppContext.context)
                val widgets = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        AppContext.context,
                        HotWidgetProvider::class.java
                    )
                )
                widgets?.forEach {
                    // This only signals the collection view hot_list to refetch its items; the
                    // widget's layout is not re-sent.
                    appWidgetManager.notifyAppWidgetViewDataChanged(
                        it,
                        R.id.hot_list
                    )
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return false
    }

    fun hasWidgets(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This lookup sits outside the try, so an exception thrown here reaches the caller
            // instead of becoming false.
            val appWidgetManager = getWidgetManager(context)
            return try {
                val widgets = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        HotWidgetProvider::class.java
                    )
                )
                widgets != null && widgets.isNotEmpty()

            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return false
    }

}
