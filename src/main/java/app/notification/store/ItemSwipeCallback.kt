package app.notification.store

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as o0OOoOo0_2

class ItemSwipeCallback : o0OOoOo0_2.Callback() {
    var onRemoveListener: (Int) -> Unit = {}

    // No drag; swipe toward the start or the end (16 or 32)
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        o0OOoOo0_2.Callback.makeMovementFlags(0, 48)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onRemoveListener(viewHolder.adapterPosition)
}
