/*
 * Displays a list of Label values as RecyclerView rows, with one BucketViewHolder per row. Each
 * holder registers a debounced click in its init block and forwards the tapped Label to the
 * adapter's clickListener. bindData switches between an empty view and a content view depending on
 * the Label's kind. In the content case, Glide loads kind as a rounded bitmap, and the title and
 * extra icon are always updated.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.base.util.DensityUtil
import app.permission.request.debounceClickAction
import app.gallery.ui.ConfigRepository
import app.gallery.ui.DrawableIds
import app.gallery.ui.binding.CleanupItemBucketBinding
import app.gallery.media.model.Label
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BucketAdapter : BaseBindingAdapter<Label>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // Passing false means the view is not attached to group; group only supplies layout
        // params, and RecyclerView attaches the row itself.
        val view = inflater.inflate(ConfigRepository.cleanupx_item_bucket, group, false)
        return BucketViewHolder(view)
    }

    inner class BucketViewHolder(itemView: View) : BindingViewHolder(itemView){
        init {
            // The listener is installed once per holder, so it reads layoutPosition when the click
            // happens and works no matter which item is bound now.
            itemView.debounceClickAction{
                clickListener?.onItemClick(it,layoutPosition,this@BucketAdapter.adapter.items[layoutPosition] as Label)
            }
        }
        override fun bindData(data: Any) {
            val item = data as Label
            // Rebuilt on every bind: corners are rounded by 8dp, and the bitmap is decoded at
            // 300dp by 300dp in pixels via DensityUtil.
            val requestOptions: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dpToPx(8f)))
                .override(DensityUtil.dpToPx(300f), DensityUtil.dpToPx(300f))
            // A null or empty kind leaves nothing to load, so the empty view replaces the content
            // view and no Glide request starts.
            if (item.kind.isNullOrEmpty()) {
                (binding as CleanupItemBucketBinding).cleanupx_emptyView.isVisible = true
                (binding as CleanupItemBucketBinding).cleanupx_contentView.isVisible = false
            } else {
                (binding as CleanupItemBucketBinding).cleanupx_emptyView.isVisible = false
                (binding as CleanupItemBucketBinding).cleanupx_contentView.isVisible = true
                // Glide.with on the view ties the request to that view's lifecycle, and into()
                // replaces any earlier request on the recycled image view.
                Glide.with((binding as CleanupItemBucketBinding).cleanupx_imageView)
                    .asBitmap()
                    .load(item.kind)
                    .apply(requestOptions)
                    .placeholder(DrawableIds.cleanup_gallery_images_placeholder)
                    .error(DrawableIds.cleanup_gallery_images_placeholder)
                    .into((binding as CleanupItemBucketBinding).cleanupx_imageView)
            }
            (binding as CleanupItemBucketBinding).cleanupx_title.text = item.value
            // Both branches set visibility because holders are reused and would otherwise keep the
            // previous row's state.
            if (item.hasExtra()) {
                (binding as CleanupItemBucketBinding).cleanupx_extraIcon.isVisible = true
            } else {
                (binding as CleanupItemBucketBinding).cleanupx_extraIcon.isVisible = false
            }
        }
    }
}
