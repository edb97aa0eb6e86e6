/*
 * Drives a card-style swipe on RecyclerView items through ItemTouchHelper. While the user swipes,
 * onChildDraw moves the item with the finger, tilts it and shrinks it. Once a swipe completes,
 * onSwiped undoes those transforms, calls onClear and then hands the adapter position to onSwiped.
 * Items cannot be reordered, and the list does not auto-scroll during a gesture.
 */
package app.gallery.nativerender

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCallback(
    private val onSwiped: (Int) -> Unit,
    private val onClear: () -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Idle: UP; while swiping: UP, LEFT and RIGHT
        return 3329
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means no item ever changes place in the adapter.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        with(viewHolder) {
            // Resets every property that onChildDraw changes, so a recycled view holder does not
            // reappear tilted, shrunk or offset.
            itemView.rotation = 0f
            itemView.scaleX = 1.0f
            itemView.scaleY = 1.0f
            itemView.translationX = 0f
            itemView.translationY = 0f
        }
        onClear.invoke()
        onSwiped.invoke(viewHolder.adapterPosition)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // An item counts as swiped once it has moved 20% of its size.
        return .2f
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        // Zero stops auto-scrolling when the item is pulled past the list edge.
        return 0
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val swipingDistance = abs(dY)
        with(viewHolder) {
            itemView.translationX = dX
            itemView.translationY = dY
            // Rotation grows with vertical distance only and is always positive, so dY of -240 or
            // 240 both tilt the item 10 degrees.
            itemView.rotation = swipingDistance / 24
        }
        // Beyond 500 px the scale is left at its last value, close to 0.5. For example, a distance
        // of 200 gives a scale of 0.8.
        if (swipingDistance < 500) {
            val scale = (1000 - swipingDistance) / 1000.0f
            viewHolder.itemView.scaleX = scale

            viewHolder.itemView.scaleY = scale
        }
    }

}
