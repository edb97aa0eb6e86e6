package app.ad.news.feed.loader

import android.view.View

/** The news list page's module: the page's [view], whose context `AdCardsBinding` hands out. */
class CleanViewHolder(@JvmField val view: View)
