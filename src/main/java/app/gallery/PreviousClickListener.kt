/*
 * Moves the gallery one item back, never below the first, and smoothly scrolls there.
 */
package app.gallery

import android.view.View
import m.rx.ui.GalleryActivity

class PreviousClickListener(
    private val activity: GalleryActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // From position 0 this gives -1, which is clamped back to 0.
        activity.position--
        if (activity.position < 0) {
            activity.position = 0
        }
        val position = activity.position
        activity.dragState = GalleryActivity.GalleryDrag.NONE
        activity.binding.recyclerView.smoothScrollToPosition(position)
    }
}
