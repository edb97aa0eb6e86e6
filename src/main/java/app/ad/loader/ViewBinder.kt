package app.ad.loader

import android.view.View

/** Handles a tap on a feed item's view; a handler may hand the item on to another (see `CpuClickHandler`). */
interface ViewBinder {
    fun bindView(item: BaseItem, view: View)
}
