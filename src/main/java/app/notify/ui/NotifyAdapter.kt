package app.notify.ui

import app.AppResources
import app.LayoutIds
import app.model.ResourceInfo
import app.lottie.ui.ItemList
import app.notification.store.NotificationCache
import app.ui.binding.LoggerHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo
import oooO0O0O.oO0O000o.oOOooO0o

class NotifyAdapter :
    BaseQuickAdapter<ResourceInfo, BaseDataBindingHolder<LoggerHolder>>(
        LayoutIds.notify_adapter_item_content
    ), ItemList.ItemSource<ResourceInfo> {

    val store: ItemList<ResourceInfo> by oOo00Oo.oO0o0O00 { ItemList(this) }
    val selectedItems: List<ResourceInfo>
        get() = store.items
    var onCountChanged: (Int) -> Unit = {}

    override fun getItems(): List<ResourceInfo> = data
    override fun size(): Int = Int.MAX_VALUE

    // Marks every item of the source as selected, without duplicates
    fun refreshSelection() {
        val list = store.source.getItems()
        store.items.removeAll(oOOooO0o.o0Oo0oO0(list))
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
