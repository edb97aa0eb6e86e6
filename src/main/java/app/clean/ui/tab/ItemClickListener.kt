package app.clean.ui.tab

import android.view.View
import app.model3.TabItem
import app.ui.base.BaseRecyclerAdapter

 class ItemClickListener(private val popup: SortPopupWindow) :
    BaseRecyclerAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, t: Any) {
        t as TabItem
        popup.selectedSortKey = t.key
        // only the chosen entry stays marked as selected
        (popup.adapter.items as List<TabItem>).forEach { model ->
            model.selected = (popup.selectedSortKey == model.key)
        }
        t.action.invoke()
        popup.adapter.notifyDataSetChanged()
        popup.dismiss()
    }
}
