/*
 * Contract for a tab screen exposing its ViewPager, TabLayout and item list, with refresh and
 * per-tab updates.
 */
package app.tabs.ui

import androidx.viewpager.widget.ViewPager
import app.ui.tabs.base.BaseTabItem
import com.google.android.material.tabs.TabLayout

/**
 * Tab视图接口
 */
interface TabsView {
    fun refresh()
    fun updateTab(tabIndex: Int, config: BaseTabItem)
    val viewPager: ViewPager
    val tabLayout: TabLayout
    val tabItems: List<BaseTabItem>
}
