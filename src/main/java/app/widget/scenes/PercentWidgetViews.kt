/*
 * Builds the RemoteViews for the percent widget: a text label, a ring image picked by ten-percent
 * bands, and a click that broadcasts to SceneReceiver. The click Intent is built on the first
 * call, cached in clickIntent and reused by every later build. Any exception while building is
 * printed and turns into a null result.
 */
package app.widget.scenes

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.crypto.xor.ByteStringDecoder
import app.scenes.receiver.SceneReceiver
import app.scenes.AppResources
import app.module.scenes.LayoutIds
import app.module.scenes.ViewIds

object PercentWidgetViews {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 32)
    }

    @JvmStatic
    fun buildViews(context: Context, percent: Long): RemoteViews? {
        try {
            val views = RemoteViews(context.packageName, LayoutIds.scenes_widget_speed)
            views.setTextViewText(ViewIds.percent, percent.toString() + ByteStringDecoder.decode(byteArrayOf(), 154))

            // One ring drawable per ten-percent step; out-of-range values fall back to the empty ring
            val resId = when {
                percent == 0L -> AppResources.scenes_cir_1
                // For example, 5 falls in 1..9 and gets cir_2, and 45 gets cir_6; negative values
                // and values above 100 get cir_1, the same ring as 0.
                percent in 1..9 -> AppResources.scenes_cir_2
                percent in 10..19 -> AppResources.scenes_cir_3
                percent in 20..29 -> AppResources.scenes_cir_4
                percent in 30..39 -> AppResources.scenes_cir_5
                percent in 40..49 -> AppResources.scenes_cir_6
                percent in 50..59 -> AppResources.scenes_cir_7
                percent in 60..69 -> AppResources.scenes_cir_8
                percent in 70..79 -> AppResources.scenes_cir_9
                percent in 80..89 -> AppResources.scenes_cir_10
                percent in 90..99 -> AppResources.scenes_cir_11
                percent == 100L -> AppResources.scenes_cir_12
                else -> AppResources.scenes_cir_1
            }
            views.setImageViewResource(ViewIds.percent_icon, resId)

            val action = SceneReceiver.dataAction
            // The action and context of the first call fix the cached Intent; later calls reuse it
            // even with another context. setClass makes it an explicit broadcast to SceneReceiver.
            if (clickIntent == null) {
                clickIntent = Intent(action).setClass(context, SceneReceiver::class.java)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT gives every build the same PendingIntent
            // identity, so an existing one is updated rather than a new one created.
            val pi = PendingIntent.getBroadcast(
                context,
                0,
                clickIntent!!,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(ViewIds.rootView, pi)
            return views
        } catch (e: Exception) {
            e.printStackTrace()
            // SceneWidgetProvider passes this null straight to updateAppWidget.
            return null
        }
    }

    /**
     * Null until the first buildViews call, then shared by all later builds.
     */
    @JvmField
    var clickIntent: Intent? = null

}
