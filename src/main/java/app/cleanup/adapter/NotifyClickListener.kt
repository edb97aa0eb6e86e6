/*
 * On click, toggles the item in the shared SelectionManager, then redraws only the holder's
 * current row so its selection state shows.
 */
package app.cleanup.adapter

import android.view.View
import android.view.View.OnClickListener
import app.func.MediaItem
import app.selection.SelectionManager

class NotifyClickListener(
    private val owner: DocumentCleanupAdapter.DocumentViewHolder, private val item: MediaItem
) : OnClickListener {

    override fun onClick(v: View) {
        SelectionManager.getInstance().toggleItem(item)
        owner.outer.adapter.notifyItemChanged(owner.layoutPosition)
    }
}
