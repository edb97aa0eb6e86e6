package app.clean.home.header

import android.view.View
import app.media.config.Setting
import app.adapter.ItemAdapter
import app.tools.model.ToolItem
import app.ui.base.BaseRecyclerAdapter

class HomeMenuClickListener(val owner: AdHostFragment, val reporter: ItemAdapter) : BaseRecyclerAdapter.ItemClickListener<Any> {
    override fun onItemClick(clickedView: View, position: Int, item: Any) {
        val setting = item as Setting
        if (item is ToolItem) {
            owner.homeFragment.toolsListener.onToolItemClick(owner.homeFragment.requireActivity(), item)
        } else {
            owner.homeFragment.menuHelper.onMenuClick(owner.homeFragment.requireActivity(), setting)
        }
        owner.homeFragment.menuHelper.report(reporter, position, setting)
    }

}
