package app.cleanup.adapter

import android.view.View
import android.view.View.OnClickListener
import app.model3.ItemGroup

class ToggleClickListener(
    private val owner: CategoryAdapter.CategoryViewHolder, private val item: ItemGroup
) : OnClickListener {

    override fun onClick(v: View) {
        // Flip the group's state, then report it together with the group at the holder's position
        item.visible = !item.visible
        val expanded = item.visible
        owner.outer.callback.invoke(expanded, owner.outer.adapterItems[owner.layoutPosition] as ItemGroup, owner.layoutPosition)
    }
}
