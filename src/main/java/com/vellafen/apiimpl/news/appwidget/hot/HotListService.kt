/*
 * Supplies the rows of the hot-list home-screen widget through a RemoteViewsService whose factory
 * reads the shared state held by HotWidgetProvider. The factory copies that state's items and its
 * version, which it uses as the empty-message selector, in onCreate and again on every data-set
 * change. getViewAt builds each row from those copies. A row with a missing or empty title shows
 * an empty-message text instead of the item layout. A filled row shows a numbered title and
 * attaches a fill-in intent that carries the title.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.log.tree.TagLogger
import app.nav.fragment.TagKey
import app.model.pair.NavEntry as HotItem
import app.core.impl.widget.R
import app.widget.hot.HotItemViews

class HotListService : RemoteViewsService() {

    class HotListViewFactory(context: Context) : RemoteViewsFactory {

        // 1 and 2 select the message shown while the list is empty
        var emptyType: Int = 0
        /**
         * Snapshot of the provider's items. When this is null or shorter than getCount, the extra
         * rows fall to the empty branch of getViewAt.
         */
        var items: List<HotItem>? = null

        override fun onCreate() {
            TagLogger.info(
                TagKey,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 110),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 160)
            )
            // Initialize data
            val state = HotWidgetProvider.getState()
            // The version field of the shared payload is what decides the empty message here.
            emptyType = state.version
            items = state.items
        }

        override fun onDataSetChanged() {
            TagLogger.info(
                TagKey,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 169),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 218)
            )
            // Refresh data
            val state = HotWidgetProvider.getState()
            // The host calls this when the collection's data is reported as changed; without this
            // re-read the rows would keep the snapshot taken in onCreate.
            emptyType = state.version
            items = state.items
        }

        override fun onDestroy() {
            TagLogger.info(
                TagKey,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 214),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 253)
            )
        }

        override fun getLoadingView(): RemoteViews? = null

        /**
         * The position doubles as the id, and because hasStableIds is false the host does not rely
         * on ids staying tied to items.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getViewTypeCount(): Int = 1

        override fun hasStableIds(): Boolean = false

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull yields null for a position past the end of the list, for example position
            // 5 with three items, and that row then takes the empty branch below.
            val item = items?.getOrNull(position)
            TagLogger.info(
                TagKey,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 198),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 164) + item
            )

            val itemViews = HotItemViews()
            // The safe call makes this one check cover a null item, a null title and an empty
            // title alike.
            if (item?.title.isNullOrEmpty()) {
                itemViews.setViewVisibility(R.id.item_hot_layout, android.view.View.GONE)
                itemViews.setViewVisibility(R.id.item_empty_tv, android.view.View.VISIBLE)
                // Any emptyType other than 1 or 2, including the default 0, leaves the empty text
                // blank.
                val text = when (emptyType) {
                    1 -> {
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 72)
                    }
                    2 -> {
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 186)
                    }
                    else -> ""
                }
                itemViews.setTextViewText(R.id.item_empty_tv, text)
            } else {
                itemViews.setViewVisibility(R.id.item_hot_layout, android.view.View.VISIBLE)
                itemViews.setViewVisibility(R.id.item_empty_tv, android.view.View.GONE)
                // The row text is the one-based rank, then a separator string, then the title, so
                // position 0 renders with rank 1.
                itemViews.setTextViewText(
                    R.id.item_hot_text_tv,
                    "${position + 1}${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 206)}${item?.title}"
                )

                // Only the first row shows the keyword view.
                val setIt1 = if (position == 0) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                itemViews.setViewVisibility(R.id.item_hot_keyword_tv, setIt1)

                // The fill-in intent carries only the title extra; Android merges it into the
                // collection's pending intent template when the row layout is clicked.
                val fillInIntent = Intent()
                val bundle = Bundle()
                bundle.putString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 188), item?.title)
                fillInIntent.putExtras(bundle)
                itemViews.setOnClickFillInIntent(R.id.item_hot_layout, fillInIntent)
            }

            return itemViews
        }

        override fun getCount(): Int {
            // The factory always reports eight rows, however many items exist, and rows without an
            // item render the empty message.
            return 8
        }
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // Each bind request gets a new factory, which loads its own snapshot in onCreate.
        return HotListViewFactory(this)
    }
}
