/*
 * Turns scrolling seen by this listener into scrollBy calls on the gallery's binding recyclerView
 * while the drag state is PREVIEW. Starting a drag sets PREVIEW. Horizontal deltas then build up
 * in the shared IntRef until they pass pageWidth, are divided by it, and leave their fractional
 * part in carry for the next step.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import m.rx.ui.GalleryActivity

class GalleryScrollListener(
    private val gallery: GalleryActivity,
    private val accumulatedDx: Ref.IntRef,
    private val pageWidth: Ref.FloatRef,
    private val carry: Ref.FloatRef,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.dragState = GalleryActivity.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.dragState == GalleryActivity.GalleryDrag.PREVIEW) {
            accumulatedDx.element += dx
            // Example: pageWidth 100, accumulated 250 and carry 0.4 give 2.9, so scrollBy(2) runs
            // and carry becomes 0.9.
            if (kotlin.math.abs(accumulatedDx.element) > pageWidth.element) {
                val scrollDelta = accumulatedDx.element.toFloat() / pageWidth.element.toFloat() + carry.element
                val scrollByPx = scrollDelta.toInt()
                carry.element = scrollDelta - scrollByPx
                gallery.binding.recyclerView.scrollBy(scrollByPx, 0)
                // Reset after each forwarded step so the next threshold counts fresh pixels.
                accumulatedDx.element = 0
            }
        }
    }
}
