/*
 * Empty RemoteViews bound to the hot news item layout in this app's package.
 */
package app.widget.hot

import android.widget.RemoteViews
import app.storage.prefs.AppContext
import app.module.news.widget.R

class HotItemViews : RemoteViews(
    AppContext.context.packageName,
    R.layout.news_item_hot
) {
}
