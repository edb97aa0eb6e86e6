/*
 * On click, logs a decoded message and sends a decoded notification through NotificationMonitor,
 * then acts on the adapter's selected items. If every item is selected, nothing is removed, and
 * the tips view is shown with its animation played. Otherwise the selected items are removed from
 * both the adapter's data and its store, the list is redrawn, and the view model's selectedState
 * is set to true.
 */
package app.notify.actions

import android.view.View
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.notify.NotificationMonitor
import app.eltator.vm.SelectionStateViewModel as NotifyContentViewModel
import app.scenes.lib.databinding.NotifyFragmentContentBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment

/**
 * 移除选中通知点击事件
 */
class NotifyAddClickListener(val fragment: NotifyContentFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 73))
        NotificationMonitor.send(fragment.requireContext(), StringDecoder.decode(byteArrayOf(), 194), "")
        val selectedItems = fragment.adapter.selectedItems
        // Only the counts are compared. With 5 of 5 selected, the removal branch is skipped. With
        // no data and no selection, 0 equals 0, so the tips are shown as well.
        if (selectedItems.size == fragment.adapter.data.size) {
            // 全部选中时显示提示
            (fragment.mBinding as NotifyFragmentContentBinding).tipsView.visibility = View.VISIBLE
            (fragment.mBinding as NotifyFragmentContentBinding).tipsAnimation.playAnimation()
        } else {
            val adapter = fragment.adapter
            adapter.data.removeAll(selectedItems)
            val selectionHelper = adapter.store
            // The store keeps its own item list, so the removal must be repeated here or the store
            // would still hold the removed entries. Passing toSet makes each contains check a hash
            // lookup.
            selectionHelper.items.removeAll(selectedItems.toSet())
            // notifyDataSetChanged redraws every row, because removed items may sit at many
            // scattered positions.
            adapter.notifyDataSetChanged()
            (fragment.mModel as NotifyContentViewModel).selectedState.value = true
        }
    }

}
