package app.notify.actions

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment

/**
 * 通知全选点击事件
 */
class NotifySelectAllClickListener(private val fragment: NotifyContentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val all = fragment.model.selected
        if (all) {
            val selectionHelper = fragment.adapter.selectionHelper
            selectionHelper.selectedSet.clear()
            selectionHelper.listener.onSelectionChanged()
        } else {
            fragment.adapter.refreshSelection()
        }
        fragment.model.setSelected(!all)

    }
}
