/*
 * Binds each app entry into a list row by handing it to the row's data binding, and registers the
 * switch view so taps on it reach the adapter's child-click listener.
 */
package app.notify.ui

import app.LayoutIds
import app.ViewIds
import app.model.AppEntry
import app.ui.binding.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AppSwitchAdapter : BaseQuickAdapter<AppEntry, BaseDataBindingHolder<FragmentManager>>(
    LayoutIds.notify_adapter_item_app
) {
    init {
        addChildClickViewIds(ViewIds.notify_app_switch)
    }

    override fun convert(holder: BaseDataBindingHolder<FragmentManager>, item: AppEntry) {
        holder.dataBinding?.bind(item)
    }
}
