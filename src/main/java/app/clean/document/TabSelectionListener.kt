/*
 * Shows the selected tab's CleanTabView popup each time a tab becomes selected; unselecting or
 * reselecting a tab does nothing.
 */
package app.clean.document

import app.clean.ui.tab.CleanTabView
import com.google.android.material.tabs.TabLayout

/**
 * Tab 选择监听器
 */
class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as CleanTabView).showPopup()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
