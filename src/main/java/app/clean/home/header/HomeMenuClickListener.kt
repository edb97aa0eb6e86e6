/*
 * Sends a home-menu click to the tool handler or the menu handler on the host fragment, then
 * reports the click with its position.
 */
package app.clean.home.header

import android.view.View
import app.media.config.Setting
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import com.vellafen.vest.blue34Cleanup.ui.HomeFragment as AdHostFragment
import app.tools.model.ToolItem
import app.ui.base.BaseRecyclerAdapter

class HomeMenuClickListener(val owner: AdHostFragment, val reporter: ItemAdapter) : BaseRecyclerAdapter.ItemClickListener<Any> {
    override fun onItemClick(clickedView: View?, position: Int, item: Any?) {
        // If the item is not a Setting, or is null, this cast throws before any handler runs.
        val setting = item as Setting
        if (item is ToolItem) {
            owner.scenesVm.onToolClick(owner.requireActivity(), item)
        } else {
            owner.mModel.onMenuClick(owner.requireActivity(), setting)
        }
        owner.mModel.report(reporter, position, setting)
    }

}
