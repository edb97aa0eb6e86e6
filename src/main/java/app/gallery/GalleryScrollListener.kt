/*
 * Tracks horizontal gallery scrolling in fractions of a page. When a drag starts, the selected
 * position is recorded and preview mode is switched on. While in preview mode, scroll deltas build
 * up in a shared distance and are converted into a fractional page offset. Distance, page size and
 * fraction live in Ref objects shared with the caller.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import m.rx.ui.GalleryActivity as GalleryPage
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class GalleryScrollListener(
    private val adapter: GalleryPage,
    private val scrolledDistance: Ref.IntRef,
    private val pageSize: Ref.FloatRef,
    private val pageFraction: Ref.FloatRef
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // When the user starts dragging, remember the selected position and switch to preview mode
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            adapter.currentPosition = adapter.layoutManager.selectedPosition
            adapter.dragMode = GalleryPage.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Update page fraction if in preview mode
        if (adapter.dragMode == GalleryPage.GalleryDrag.PREVIEW) {
            scrolledDistance.element += dx
            // Converts only after more than one page width has built up: with a page size of 100
            // and 250 accumulated, the delta is 2.5, and the fraction gains 2.5.
            if (abs(scrolledDistance.element) > pageSize.element) {
                val pageFractionDelta: Float = scrolledDistance.element / pageSize.element
                pageFraction.element += pageFractionDelta
                // toInt truncates toward zero, so only the fractional part remains, for example
                // 2.7 becomes 0.7 and -1.3 becomes -0.3.
                pageFraction.element -= pageFraction.element.toInt()
                // The whole accumulated distance was just converted, so counting restarts from
                // zero.
                scrolledDistance.element = 0
            }
        }
    }
}
