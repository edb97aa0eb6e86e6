package app.cleanup.dialog.click

import android.view.View
import app.ui.base.ItemClickListener
import app.store.LiveEventHelper
import app.gallery.media.model.Label
import app.util.format.codec.core.DecodingBuilder

class VideoItemClickCallback(
    val holder: PreviewViewHolder,
) : ItemClickListener<Label> {
    override fun onItemClick(view: View, position: Int, item: Label) {
        val event = DecodingBuilder.concat(byteArrayOf(), 5, StringBuilder(), item.value)
        LiveEventHelper.instance.postStickyEvent(event)
        holder.fragment.dismiss()
        if (item.kind.isNotEmpty()) {
            holder.fragment.itemClickListener?.onItemClick(view, position, item)
        }
    }
}
