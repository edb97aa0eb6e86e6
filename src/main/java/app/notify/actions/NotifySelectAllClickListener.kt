/*
 * Toggles select-all for notifications. When the view model reports everything selected, the
 * store's items and source lists are cleared. Otherwise the adapter's refreshSelection is called.
 * In both cases the model's selected flag is flipped afterwards.
 */
package app.notify.actions

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment

/**
 * 通知全选点击事件
 */
class NotifySelectAllClickListener(private val fragment: NotifyContentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val all = fragment.modelOf().selected
        if (all) {
            val selectionHelper = fragment.adapter.store
            selectionHelper.items.clear()
            selectionHelper.source.clear()
        } else {
            fragment.adapter.refreshSelection()
        }
        // all is read before either branch runs, so the flag is always set to the opposite of the
        // state the click started from.
        fragment.modelOf().setSelected(!all)

    }
}
