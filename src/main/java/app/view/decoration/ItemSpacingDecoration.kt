package app.view.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.widget.decoration.SpacingDecoration

/** Leaves the [spacing] gap to the right of and below each item of a list. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density

    var spacing: SpacingDecoration? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = ((spacing?.size ?: 0) * density).toInt()
        outRect.set(0, 0, gap, gap)
    }
}
