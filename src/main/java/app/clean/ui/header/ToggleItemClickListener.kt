/*
 * Click handler for a JunkSectionView list that toggles the entry at the clicked position, passes
 * the new state to the section's onExpandChange callback and refreshes its content adapter.
 */
package app.clean.ui.header

import android.view.View
import app.model3.Settings2 as JunkItem
import app.ui.base.BaseRecyclerAdapter.ItemClickListener

class ToggleItemClickListener(
    @JvmField val section: JunkSectionView
) : ItemClickListener<JunkItem> {
    
    // Flips the clicked entry's enabled state, reports it and redraws the list.
    override fun onItemClick(view: View?, position: Int, item: JunkItem?) {
        // The entry is looked up in section.items by position and the passed item is not used, so
        // position must be a valid index into that list.
        val isEnabled = !section.items[position].enabled
        section.items[position].enabled = isEnabled
        section.onExpandChange.invoke(isEnabled, section.items[position])
        section.contentAdapter.notifyDataSetChanged()
    }
}
