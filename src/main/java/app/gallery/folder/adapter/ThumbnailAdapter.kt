/*
 * Binds thumbnail items for a quick-adapter list. Each row loads its URL through Glide with
 * rounded corners and shows a loading view until ThumbnailLoadListener hides it. Only the row at
 * selectedPosition shows the check mark.
 */
package app.gallery.folder.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.media.picker.ResourceIds
import app.media.picker.ResourceLayouts
import app.model5.ModelItem
import StringPool.DensityUtils

class ThumbnailAdapter(
    data: MutableList<ModelItem>
) : BaseQuickAdapter<ModelItem, BaseViewHolder>(
    ResourceLayouts.change_bg_item_show_thumbnail, data
) {
    /**
     * -1 means no row is selected, so no check mark shows.
     */
    public var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ModelItem) {
        val thumbnailView = holder.getView<ImageView>(ResourceIds.item_thumbnail)
        // This is reset on every bind because rows are recycled, and it is hidden again once the
        // image arrives.
        holder.setVisible(ResourceIds.item_thumb_tv_loading, true)
        Glide.with(thumbnailView)
            .load(item.url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.pxToDp(8f))))
            .listener(ThumbnailLoadListener(holder))
            .into(thumbnailView)
        if (selectedPosition == holder.adapterPosition) {
            holder.setVisible(ResourceIds.item_select_gou, true)
        } else {
            holder.setVisible(ResourceIds.item_select_gou, false)
        }
    }
}
