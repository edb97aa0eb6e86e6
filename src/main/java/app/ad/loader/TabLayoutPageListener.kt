/*
 * Mirrors ViewPager2 page scrolling and selection onto a TabLayout and reports each selected page
 * index to an ItemSink. Scroll state changes are recorded so that onPageScrolled can tell a settle
 * that followed a drag from one that began at idle.
 */
package app.ad.loader

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import support.stream.core.function.ItemSink

class TabLayoutPageListener(
    var tabLayout: TabLayout,
    val selectionListener: ItemSink<Int>
) : ViewPager2.OnPageChangeCallback() {

    var scrollState = 0
    /**
     * Holds the scroll state from before the latest change; both fields start at 0, which is
     * ViewPager2's idle state.
     */
    var previousScrollState = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // While settling, only update when the settle followed a drag (or, for the second flag, didn't start from idle)
        val updateSelectedText = scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
        val updateReselectedText = scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState != ViewPager2.SCROLL_STATE_IDLE
        tabLayout.setScrollPosition(position, positionOffset, updateSelectedText, updateReselectedText)
    }

    override fun onPageSelected(position: Int) {
        // Selects the matching tab only if one exists at that index, then notifies the sink either
        // way.
        tabLayout.getTabAt(position)?.select()
        selectionListener.accept(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        previousScrollState = scrollState
        scrollState = state
    }
}
