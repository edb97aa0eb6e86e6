/*
 * Fills the hot-news widget's RemoteViews in one update call. The call writes the date, weekday
 * and time text and the current hot search text from HotWidgetProvider.getState. It also wires
 * four PendingIntents with request codes 0 to 3: search input, the hot search button, a refresh
 * broadcast and the list item template. The list contents come from HotListService through a
 * remote adapter.
 */
package app.widget.hot

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.crypto.xor.StringDecoder
import app.storage.prefs.AppContext
import app.module.news.widget.R
import app.module.news.widget.search.SearchHelper
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import app.news.detail.NewsDetailActivity
import app.crypto.text.TextDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HotWidgetViews : RemoteViews(
    AppContext.context.packageName,
    R.layout.news_layout_hot_appwidget
) {

    companion object {
        val weekNames = listOf<String>()

        init {
            StringDecoder.decode(byteArrayOf(), 109)
        }
    }

    fun update() {
        with(Calendar.getInstance()) {
            val nowDayOfWeek = get(Calendar.DAY_OF_WEEK)
            // Two formatters are used, one for the date and one for the time, both in the default
            // locale.
            val dateSdf = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 32), Locale.getDefault())
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 153), Locale.getDefault())

            setTextViewText(R.id.hot_date_tv, dateSdf.format(time))
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index
            // from 0 to 6; for example, Tuesday is 3, which gives index 2.
            setTextViewText(R.id.hot_week_tv, weekNames[nowDayOfWeek - 1])
            setTextViewText(R.id.hot_time_tv, sdf.format(time))
        }

        val searchHotData = HotWidgetProvider.getState()
        // When the hot item has no name, the shown text is a decoded prefix followed by its url.
        val real = if (searchHotData.name.isNotEmpty()) {
            searchHotData.name
        } else {
            TextDecoder.decode(byteArrayOf(), 173) + searchHotData.url
        }
        setTextViewText(R.id.hot_search_tv, real)

        val context = AppContext.context


        val inputIntent = Intent(context, HotInputActivity::class.java)
        // The input activity receives the current hot name, which may be empty.
        inputIntent.putExtra(TextDecoder.decode(byteArrayOf(), 105), searchHotData.name)
        val inputPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                inputIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        setOnClickPendingIntent(R.id.hot_search_tv, inputPendingIntent)


        // 设置热搜按钮跳转
        val clickIntent: Intent
        // With a name, the button opens the detail screen with the raw keyword, the encoded
        // keyword and widget type 2. Without a name, it opens HotNewsActivity with the url.
        if (searchHotData.name.isNotEmpty()) {
            clickIntent = Intent(context, NewsDetailActivity::class.java)
            val keyWord = searchHotData.name
            clickIntent.putExtra(StringDecoder.decode(byteArrayOf(), 169), keyWord)
            clickIntent.putExtra(StringDecoder.decode(byteArrayOf(), 136), SearchHelper.encodeKeyword(keyWord))

            val fromWidgetType = 2
            clickIntent.putExtra(TextDecoder.decode(byteArrayOf(), 7), fromWidgetType)
        } else {
            clickIntent = Intent(context, HotNewsActivity::class.java)
            clickIntent.putExtra(StringDecoder.decode(byteArrayOf(), 198), searchHotData.url)
        }


        val clickPendingIntent =
            PendingIntent.getActivity(
                context,
                1,
                clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        setOnClickPendingIntent(R.id.hot_search_btn, clickPendingIntent)

        // 刷新按钮
        val refreshIntent = Intent(context, HotWidgetProvider::class.java)
        // The refresh tap is a broadcast back to HotWidgetProvider with a decoded action, not an
        // activity launch.
        refreshIntent.action = TextDecoder.decode(byteArrayOf(), 175)
        val refreshPendingIntent =
            PendingIntent.getBroadcast(
                context,
                2,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        setOnClickPendingIntent(R.id.hot_refresh_tv, refreshPendingIntent)


        // hot list
        val serviceIntent = Intent(context, HotListService::class.java)
        // Setting the data to the intent's own URI string makes this service intent distinct by
        // filterEquals, which ignores extras. This stops the system from reusing a cached adapter
        // for a different intent.
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(R.id.hot_list, serviceIntent)

        val hotListIntent = Intent(context, HotNewsActivity::class.java)
        hotListIntent.putExtra(TextDecoder.decode(byteArrayOf(), 24), R.id.hot_list)

        // Request code 3 differs from code 1 because both intents can target HotNewsActivity. With
        // the same code, FLAG_UPDATE_CURRENT would let one overwrite the other's extras.
        val listPendingIntent =
            PendingIntent.getActivity(
                context,
                3,
                hotListIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        // Taps on hot_list rows launch this template, merged with any fill-in intent the row sets.
        setPendingIntentTemplate(R.id.hot_list, listPendingIntent)

    }
}
