package app.feed.adapter

import android.view.View
import app.ad.loader.BaseItem

/**
 * Receives the clicked feed item together with the row view that was tapped.
 */
interface OnItemClickListener {
    fun onItemClick(item: BaseItem, view: View)
}
