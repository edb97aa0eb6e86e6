/*
 * Expands or collapses a group in the fragment's flat list: checking inserts the group's items
 * right after its row, unchecking removes them, then the adapter redraws everything.
 */
package app.clean.document

import app.model3.ItemGroup

class ListUpdateAction(private val context :
                               CyleLorFragment) : Function3<Boolean, ItemGroup, Int, Unit> {
    override fun invoke(isChecked: Boolean, itemGroup: ItemGroup, position: Int) {
        if (isChecked) {
            // A group row at position 3 with two items puts them at positions 4 and 5.
            context.displayItems.addAll(position + 1, itemGroup.items)
        } else {
            context.displayItems.removeAll(itemGroup.items)
        }
        context.adapter.items = context.displayItems
        context.adapter.notifyDataSetChanged()
    }
}
