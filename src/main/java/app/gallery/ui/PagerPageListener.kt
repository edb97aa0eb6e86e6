/*
 * Stores the selected page in currentIndex before calling startRunner, so that call sees the new
 * position.
 */
package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import gallery.preview.GalleryPreviewActivity

class PagerPageListener(private val fragment: GalleryPreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentIndex = position
        GalleryPreviewActivity.startRunner(fragment)
    }
}
