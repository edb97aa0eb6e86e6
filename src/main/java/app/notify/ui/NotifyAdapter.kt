/*
 * Shows notification resources in a selectable list and keeps the chosen ones in a lazily created
 * ItemList built around this adapter. Each bound row gets a new click listener that toggles its
 * item in that selection. The ItemSource callbacks then redraw a single row on select or the whole
 * list on clear. Row icons come from a shared drawable cache keyed by icon URL.
 */
package app.notify.ui

import app.AppResources
import app.LayoutIds
import app.model.ResourceInfo
import app.lottie.ui.ItemList
import app.notification.store.NotificationCache
import app.ui.binding.LoggerHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class NotifyAdapter :
    BaseQuickAdapter<ResourceInfo, BaseDataBindingHolder<LoggerHolder>>(
        LayoutIds.notify_adapter_item_content
    ), ItemList.ItemSource<ResourceInfo> {

    val store: ItemList<ResourceInfo> by lazy { ItemList(this) }
    val selectedItems: List<ResourceInfo>
        get() = store.items
    var onCountChanged: (Int) -> Unit = {}

    override fun getItems(): List<ResourceInfo> = data
    /**
     * Returned as the selection cap, so the size check in SelectClickListener never blocks an add.
     */
    override fun size(): Int = Int.MAX_VALUE

    // Marks every item of the source as selected, without duplicates
    fun refreshSelection() {
        val list = store.source.getItems()
        // Removing these items first and then appending them keeps each item once, and moves any
        // already-selected ones to the end.
        store.items.removeAll(list.toSet())
        store.items.addAll(list)
        store.source.clear()
    }

    override fun select(index: Int) {
        notifyItemChanged(index)
    }

    override fun clear() {
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<LoggerHolder>, item: ResourceInfo) {
        val binding = holder.dataBinding
        binding?.run {
            titleView.text = item.title
            iconView.setImageDrawable(NotificationCache.drawableCache.get(item.iconUrl))
            packageNameView.text = item.packageName
            if (store.items.contains(item)) selectIcon.setImageResource(AppResources.ic_notify_select)
            else selectIcon.setImageResource(AppResources.ic_notify_normal)
            rootView.setOnClickListener(SelectClickListener(store, item, this@NotifyAdapter, item))
        }
    }
}
