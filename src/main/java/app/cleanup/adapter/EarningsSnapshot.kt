/*
 * On click, passes the item's url to the outer adapter's onItemClick handler, if one is set; a
 * null url throws.
 */
package app.cleanup.adapter

import android.view.View
import android.view.View.OnClickListener
import app.func.MediaItem

class EarningsSnapshot(
    private val action: DocumentCleanupAdapter.DocumentViewHolder, private val item: MediaItem
) : OnClickListener {

    override fun onClick(v: View) {
        val handler = action.outer.onItemClick ?: return
        handler.invoke(item.url!!)
    }
}
