/*
 * Adds even spacing around items in a RecyclerView grid by setting each item's offsets from its
 * column; if the layout manager is null, no offsets are set.
 */
package app.gallery.folder.adapter

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

public class GridSpacingDecoration(
    public var spacing: Int,
    public var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    lateinit var paint: Paint

    init {
        paint = Paint()
        paint.setColor(-0x1)
        paint.setAlpha(153)
        paint.setStyle(Paint.Style.FILL)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if (layoutManager != null) {
            val spanCount = layoutManager.getSpanCount()
            val position = parent.getChildLayoutPosition(view)
            val column = position % spanCount
            if (includeEdge) {
                // Each column keeps a share of the spacing so that gaps come out equal. With
                // spacing 30 and 3 spans, the columns get left/right 30/10, 20/20 and 10/30, so
                // every inner gap sums to 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }
}
