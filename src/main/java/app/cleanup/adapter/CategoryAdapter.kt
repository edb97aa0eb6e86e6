/*
 * Binds category header rows: each row gets an arrow drawable chosen from the group's visible
 * flag, a ToggleClickListener built from the holder and its group, and a label chosen by the
 * group's index. The callback passed to the constructor is kept as a property and is not invoked
 * by the code here.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model3.ItemGroup
import app.cleanup.resources.CleanupDrawableIds
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.resources.binding.CategoryItemViews
import app.ui.base2.BaseBindingAdapter
import app.crypto.xor.StringDecoder

/**
 * Adapter for the media category headers.
 */
class CategoryAdapter(
    var callback: (Boolean, ItemGroup, Int) -> Unit
) : BaseBindingAdapter<ItemGroup>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, since RecyclerView attaches rows itself.
        val itemView = inflater.inflate(
            CleanupLayoutIds.cleanup_item_media_catogry,
            parent,
            false
        )
        return CategoryViewHolder(itemView)
    }

    inner class CategoryViewHolder(
        itemView: View
    ) : BindingViewHolder(itemView) {
        val outer get() = this@CategoryAdapter

        override fun bindData(item: Any?) {
            // The cast fails if the bound item is null or not an ItemGroup.
            val group = item as ItemGroup

            // A visible group shows the down arrow; a hidden one shows the up arrow.
            if (group.visible) {
                (binding as CategoryItemViews).arrowIcon
                    .setBackgroundResource(CleanupDrawableIds.cleanup_icon_arrow_down_black)
            } else {
                (binding as CategoryItemViews).arrowIcon
                    .setBackgroundResource(CleanupDrawableIds.cleanup_icon_arrow_up_black)
            }

            (binding as CategoryItemViews).toggle.setOnClickListener(ToggleClickListener(this, group))

            // Only indices 1 to 4 set a label. Any other index leaves the text unchanged, so a
            // recycled row keeps its previous label.
            when (group.index) {
                1 -> (binding as CategoryItemViews).label.text = StringDecoder.decode(byteArrayOf(), 187)
                2 -> (binding as CategoryItemViews).label.text = StringDecoder.decode(byteArrayOf(), 110)
                3 -> (binding as CategoryItemViews).label.text = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 198)
                4 -> (binding as CategoryItemViews).label.text = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 97)
            }
        }
    }
}
