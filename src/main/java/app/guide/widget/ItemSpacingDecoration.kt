/*
 * Adds pixel gaps between items of a staggered grid, splitting each horizontal gap between
 * alternating columns and putting a full gap under each item.
 */
package app.guide.widget

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 *  item的间隔类
 */
class ItemSpacingDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lm = view.layoutParams
        // Throws ClassCastException unless the RecyclerView uses StaggeredGridLayoutManager.
        val params = lm as StaggeredGridLayoutManager.LayoutParams

        // spacing is in dp; at density 2.0, spacing 8 gives 16 px.
        val spacingOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacing.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

        // Even columns get the gap on the right, odd columns on the left
        val spanIdx = params.spanIndex
        if (spanIdx % 2 == 0) {
            outRect.left = 0
            // Each neighbour takes half, so 16 px becomes 8 + 8 between two columns.
            outRect.right = spacingOffset / 2
        } else {
            outRect.left = spacingOffset / 2
            outRect.right = 0
        }
        // No top offset is set, so the first row sits flush with the top.
        outRect.bottom = spacingOffset
    }
}
