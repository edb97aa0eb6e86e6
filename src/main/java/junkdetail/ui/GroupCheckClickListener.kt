package junkdetail.ui

import android.view.View
import app.media.config.StateSnapshot
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/**
 * A click on a section's check mark on the junk detail page: checks or unchecks the section; its group stays checked
 * while all of its sections are.
 */
class GroupCheckClickListener(val fragment: JunkDetailFragment) : BaseRecyclerAdapter.ItemClickListener<StateSnapshot> {
    override fun onItemClick(view: View?, position: Int, item: StateSnapshot?) {
        if (item == null) return
        item.enabled = !item.enabled
        item.record.hidden = item.record.children?.all { it.enabled } ?: item.enabled
        (fragment.mModel as JunkDetailViewModel).refresh()
    }
}
