/*
 * Expands or collapses a group in DocumentSortFragment's flat displayItems list, then pushes the
 * whole list back to the adapter.
 */
package app.clean.document

import app.model3.ItemGroup

class ListUpdateLambda(private val adapterRef: DocumentSortFragment) : Function3<Boolean, ItemGroup, Int, Unit> {
    override fun invoke(isAdded: Boolean, group: ItemGroup, index: Int) {
        if (isAdded) {
            // Children go right after the group's header, so a header at index 3 puts them from 4.
            adapterRef.displayItems.addAll(index + 1, group.items)
        } else {
            adapterRef.displayItems.removeAll(group.items)
        }
        adapterRef.getAdapter().items = adapterRef.displayItems
        adapterRef.getAdapter().notifyDataSetChanged()
    }
}
