/*
 * Acts only on selection: the selected tab's custom view must be a CleanTabView and is told to
 * show its popup.
 */
package app.clean.document

import app.util.text.codec.StringCodec
import app.clean.ui.tab.CleanTabView
import com.google.android.material.tabs.TabLayout

/**
 * @Description: 栏目被选中时，通知其自定义视图
 */
class TabSelectListener : TabLayout.OnTabSelectedListener {
    /**
     * A null tab, or a tab without a custom view, throws NullPointerException rather than being
     * skipped.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView ?: throw NullPointerException(StringCodec.decode(byteArrayOf(), 126))).let {
            (it as CleanTabView).showPopup()
        }
    }

    /**
     * Unselecting and reselecting a tab are left without effect.
     */
    override fun onTabUnselected(p0: TabLayout.Tab?) {

    }

    override fun onTabReselected(p0: TabLayout.Tab?) {

    }
}
