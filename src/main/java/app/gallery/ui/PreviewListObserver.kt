/*
 * Loads each emitted RecycledItem list into the preview activity and calls finish when the list is
 * empty. It then finds the entry equal to previewItem, jumps the pager there without animation and
 * starts the runner.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import gallery.preview.GalleryPreviewActivity
import app.recycle.db.entity.RecycledItem

class PreviewListObserver<T>(private val activity: GalleryPreviewActivity) :
    Observer<T> {
    override fun onChanged(list: T) {
        list as List<RecycledItem>
        if (list.isEmpty()) activity.finish()
        activity.previewItems.clear()
        activity.previewItems.addAll(list)
        activity.pagerAdapter.items = activity.previewItems
        // Only the first match is used; with no match, currentIndex and the page stay unchanged.
        for ((index, item) in activity.previewItems.withIndex()) {
            if (activity.previewItem == item) {
                activity.currentIndex = index
                activity.binding.viewPager.setCurrentItem(activity.currentIndex, false)
                GalleryPreviewActivity.startRunner(activity)
                break
            }
        }
        // Runs after the loop, so the adapter redraws with the new list whether or not a match was
        // found.
        activity.pagerAdapter.notifyDataSetChanged()
    }
}
