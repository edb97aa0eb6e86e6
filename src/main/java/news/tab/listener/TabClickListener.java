/*
 * Handles a click on one tab of a NewsPagerSlidingTab. When the index is new, it notifies the
 * selection listener and can animate the indicator and scroll from the old tab to the new one. It
 * then switches the pager without smooth scrolling, reading and writing the tab's shared fields
 * directly.
 */
package news.tab.listener;

import android.view.View;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

/**
 * Tab 项点击
 */
public class TabClickListener implements View.OnClickListener {

    public final int index;
    public final NewsPagerSlidingTab tab;


    public TabClickListener(NewsPagerSlidingTab tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Clicking the current tab skips notification and animation but still reaches
        // setCurrentItem below.
        if (index != tab.currentPosition) {
            if (tab.onTabSelectedListener != null) {
                tab.onTabSelectedListener.onTabSelected(index);
            }
            if (tab.animateIndicator) {
                NewsPagerSlidingTab.IndicatorAnimator tabStripAnimator = tab.new IndicatorAnimator();
                tabStripAnimator.setFloatValues(0f, 1f);
                tabStripAnimator.setDuration(240);
                int fromPosition = tab.currentPosition;
                int toPosition = index;
                int childCount = tab.tabsContainer.getChildCount();
                // Both positions must index real children, since their bounds and layout are read;
                // otherwise the animator is built but never started.
                if (fromPosition >= 0 && fromPosition < childCount && toPosition >= 0 && toPosition < childCount) {
                    // 记录指示器起止范围，以及让目标 Tab 居中所需的滚动距离
                    float[] bounds = new float[2];
                    tab.getIndicatorBounds(fromPosition, bounds);
                    tabStripAnimator.startLeft = bounds[0];
                    tabStripAnimator.startRight = bounds[1];
                    tab.getIndicatorBounds(toPosition, bounds);
                    tabStripAnimator.endLeft = bounds[0];
                    tabStripAnimator.endRight = bounds[1];
                    tabStripAnimator.startScrollX = tab.getScrollX();
                    int targetScrollX;
                    if (toPosition >= 0 && toPosition < tab.tabsContainer.getChildCount()) {
                        View child = tab.tabsContainer.getChildAt(toPosition);
                        int left = child.getLeft();
                        // Centres the target tab in the strip: e.g. left 300, width 100, strip
                        // width 400 gives 50 + 300 - 200 = 150.
                        targetScrollX = child.getWidth() / 2 + left - tab.getWidth() / 2;
                    } else {
                        targetScrollX = 0;
                    }
                    tabStripAnimator.endScrollX = targetScrollX;
                    // Clearing first means the animator, which listens to its own updates, is
                    // registered exactly once.
                    tabStripAnimator.removeAllUpdateListeners();
                    tabStripAnimator.addUpdateListener(tabStripAnimator);
                    tabStripAnimator.setInterpolator(tab.indicatorInterpolator);
                    tabStripAnimator.start();
                }
                tab.setCurrentTab(index);
            }
        }
        tab.viewPager.setCurrentItem(index, false);
    }
}
