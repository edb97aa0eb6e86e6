/*
 * Advances the gallery one item on a click: increments the activity's current position, clamps it
 * to the last index, resets the drag state to NONE and smooth-scrolls the recycler view to that
 * position.
 */
package app.gallery

import m.rx.ui.GalleryActivity
import android.view.View
import app.ui.binding.GalleryBinding

class GalleryNextClickListener(val gallery : GalleryActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        // With 5 items at position 4, the increment gives 5, which the check clamps back to 4;
        // with no items the clamp sets -1.
        gallery.currentPosition ++
        if (gallery.currentPosition > gallery.items.size - 1) {
            gallery.currentPosition = gallery.items.size - 1
        }
        // 翻页
        val position = gallery.currentPosition
        gallery.dragState = GalleryActivity.GalleryDrag.NONE
        (gallery.requireBinding() as GalleryBinding).recyclerView.smoothScrollToPosition(position)
    }
}
