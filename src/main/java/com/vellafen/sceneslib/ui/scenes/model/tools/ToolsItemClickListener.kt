package com.vellafen.sceneslib.ui.scenes.model.tools

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tools.model.ToolItem
import app.ui.base.BaseRecyclerAdapter

/** A tap on a tool of the tools page: runs the tool, then refreshes and keeps its item. */
class ToolsItemClickListener(
    private val fragment: ToolsFragment,
    private val adapter: RecyclerView.Adapter<*>
) : BaseRecyclerAdapter.ItemClickListener<ToolItem> {

    override fun onItemClick(view: View?, position: Int, item: ToolItem?) {
        item ?: return
        fragment.mModel.onToolClick(fragment.requireContext(), item)
        fragment.mModel.updateMenuConfig(adapter, position, item)
    }
}
