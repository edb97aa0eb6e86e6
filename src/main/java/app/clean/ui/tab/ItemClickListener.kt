/*
 * Handles a tap in the sort popup: stores the tapped label as the selected key, runs the item's
 * callback, refreshes the list and closes the popup.
 */
package app.clean.ui.tab

import android.view.View
import app.model3.TabItem
import app.ui.base.BaseRecyclerAdapter

 class ItemClickListener(private val popup: SortPopupWindow) :
    BaseRecyclerAdapter.ItemClickListener<TabItem> {
    override fun onItemClick(view: View?, position: Int, t: TabItem?) {
        // A null item makes this cast throw.
        t as TabItem
        popup.selectedSortKey = t.label
        // only the chosen entry stays marked as selected
        (popup.adapter.items as List<TabItem>).forEach { model ->
            model.selected = (popup.selectedSortKey == model.label)
        }
        t.callback.invoke()
        popup.adapter.notifyDataSetChanged()
        popup.dismiss()
    }
}
