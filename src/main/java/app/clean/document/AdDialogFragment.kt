package app.clean.document

import androidx.viewpager.widget.ViewPager
import app.selection.SelectionManager

/**
 * Page-change listener of the document and video cleanup pages' pagers: the selection is shared by all pages, so a page that
 * comes into view starts with nothing chosen.
 */
class AdDialogFragment(private val owner: androidx.fragment.app.Fragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        SelectionManager.instance.clearSelection()
    }
}
