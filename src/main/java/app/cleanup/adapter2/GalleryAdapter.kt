/*
 * Displays gallery Item values as RecyclerView rows of images. Each GalleryViewHolder sends
 * debounced clicks to the adapter's clickListener with the Item at the current layout position.
 * bindData loads the Item's subtitle into the image view with Glide and shows an overlay only when
 * url matches a decoded constant.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.crypto.xor.StringDecoder
import app.ui.base2.BaseBindingAdapter
import app.permission.request.debounceClickAction
import app.gallery.ui.ConfigRepository
import app.gallery.ui.binding.CleanupItemGalleryBinding
import app.gallery.media.model.Item as GalleryVO
import com.bumptech.glide.Glide

class GalleryAdapter : BaseBindingAdapter<GalleryVO>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ConfigRepository.cleanupx_item_gallery, group, false)
        return GalleryViewHolder(view)
    }

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // The position is read at click time rather than captured during binding, so the
            // lookup still matches after the holder is rebound.
            itemView.debounceClickAction{
                clickListener?.onItemClick(it,layoutPosition,this@GalleryAdapter.adapter.items[layoutPosition] as GalleryVO)
            }
        }
        override fun bindData(data: Any) {
            val item = data as GalleryVO
            // thumbnail(0.33f) first shows a copy at a third of the target size while the full
            // load finishes, and centerCrop fills the view.
            Glide.with((binding as CleanupItemGalleryBinding).cleanupx_imageView).asBitmap()
                .load(item.subtitle)
                .thumbnail(0.33f)
                .centerCrop()
                .into((binding as CleanupItemGalleryBinding).cleanupx_imageView)

            // The overlay is set in both branches so that a recycled holder does not keep the
            // previous item's overlay.
            if (item.url == StringDecoder.decode(byteArrayOf(), 68)) {
                (binding as CleanupItemGalleryBinding).cleanupx_overlay.isVisible = true
            } else {
                (binding as CleanupItemGalleryBinding).cleanupx_overlay.isVisible = false
            }
        }
    }
}
