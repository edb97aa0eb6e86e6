package app.clean.document

import app.model3.ItemGroup

class ListUpdateLambda(private val adapterRef: AdapterHolder) : Function3<Boolean, ItemGroup, Int, Unit> {
    override fun invoke(isAdded: Boolean, group: ItemGroup, index: Int) {
        if (isAdded) {
            adapterRef.fragment.displayItems.addAll(index + 1, group.items)
        } else {
            adapterRef.fragment.displayItems.removeAll(group.items)
        }
        adapterRef.fragment.imageAdapter.setItems(adapterRef.fragment.displayItems)
        adapterRef.fragment.imageAdapter.notifyDataSetChanged()
    }
}
