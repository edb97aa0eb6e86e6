package app.clean.document

import app.clean.ui.tab.CleanTabView
import com.google.android.material.tabs.TabLayout

/**
 * Tab 选择监听器
 */
class TabSelectionListener : TabLayout.oOo00OoO {
    override fun oOo00Oo(tab: TabLayout.oO0O000o?) {
        (tab?.oOOooO0o as CleanTabView).showPopup()
    }

    override fun o00Oo(tab: TabLayout.oO0O000o?) {}

    override fun oOOoooOo(tab: TabLayout.oO0O000o?) {}
}
