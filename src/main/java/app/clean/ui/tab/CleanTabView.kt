/*
 * A tab view that inflates its layout into itself, shows a tab name and an arrow icon, and owns a
 * SortPopupWindow listing the tab's items. setupWithTabLayout fills the name and the popup's list.
 * showPopup opens the popup below the tab and turns the arrow up.
 */
package app.clean.ui.tab

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.di.AppComponentHolder
import app.model3.TabItem
import app.clean.R.drawable as CleanupDrawableIds
import app.clean.R.layout as CleanupLayoutIds
import app.clean.R.id as CleanupViewIds

class CleanTabView(context: Context) : LinearLayout(context) {

    var tabData: TabData? = null

    var tabName: TextView? = null
    var expandIcon: ImageView? = null
    var popupWindow: SortPopupWindow? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(CleanupLayoutIds.cleanup_tabs, this, true)

        tabName = view.findViewById(CleanupViewIds.tab_name)
        expandIcon = view.findViewById(CleanupViewIds.expand_icon)

        popupWindow = SortPopupWindow(context).apply {
            setOnDismissListener(DismissBackgroundListener(this@CleanTabView))
        }
    }

    /**
     * 显示底部分类弹出框
     */
    fun showPopup() {
        popupWindow?.run {
            // At density 2.0 the offset is 2.0 * 18 + 0.5 = 36.5, truncated to 36 px, so the +0.5
            // rounds to the nearest pixel.
            val resources = AppComponentHolder.baseAppComponent.appContext().resources
            // 18dp 转换为像素
            showAsDropDown(this@CleanTabView, 0, (resources.displayMetrics.density * 18f + 0.5f).toInt())
        }
        expandIcon?.setBackgroundResource(CleanupDrawableIds.cleanup_icon_arrow_up_white)
    }

    fun setupWithTabLayout(data: TabData?) {
        // A null data clears the name text and leaves the popup's list unchanged.
        tabData = data

        tabName?.text = tabData?.name

        tabData?.run {
            popupWindow?.run {
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
    }

    data class TabData(
        var name: String,
        var items: List<TabItem>
    )
}
