/*
 * Keeps the main gallery list in step with the thumbnail strip. Dragging the thumbnails sets the
 * activity's dragState to THUMBNAIL, and each thumbnail scroll step is scaled and passed on to
 * galleryList. When scrolling settles, the page for the selected thumbnail is chosen. dragScale
 * and dragOffset are shared Ref cells, so the scale comes from outside and the offset carries over
 * between calls.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import m.rx.ui.GalleryActivity

class GalleryScrollListener2(
    private val gallery: GalleryActivity,
    private val dragScale: Ref.FloatRef,
    private val dragOffset: Ref.FloatRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.dragState = GalleryActivity.GalleryDrag.THUMBNAIL
        }
        // A page is selected on idle only when the scroll began as a thumbnail drag, and dragState
        // is not reset here.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && gallery.dragState == GalleryActivity.GalleryDrag.THUMBNAIL) {
            val target = GalleryActivity.getThumbnailAdapter(gallery).selectedPosition
            GalleryActivity.selectPage(gallery, target)
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        if (gallery.dragState != GalleryActivity.GalleryDrag.THUMBNAIL) return
        // For example, dx 10 with scale 1.5 and offset 0.4 gives 15.4, so galleryList scrolls 15
        // pixels and 0.4 is kept.
        val scrolledX = dx.toFloat() * dragScale.element
        val xf = scrolledX + dragOffset.element
        val pixel = xf.toInt()
        // Keep the fractional remainder so the synced list does not drift.
        dragOffset.element = xf - pixel
        GalleryActivity.getBinding(gallery).galleryList.scrollBy(pixel, 0)
    }
}
