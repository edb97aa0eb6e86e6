/*
 * Lets RecyclerView rows be swiped toward the start or end, but not dragged, and reports each
 * swiped row's adapter position to onRemoveListener.
 */
package app.notification.store

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class ItemSwipeCallback : ItemTouchHelper.Callback() {
    /**
     * Defaults to doing nothing until the owner assigns a handler.
     */
    var onRemoveListener: (Int) -> Unit = {}

    // No drag; swipe toward the start or the end (16 or 32)
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        ItemTouchHelper.Callback.makeMovementFlags(0, 48)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onRemoveListener(viewHolder.adapterPosition)
}
