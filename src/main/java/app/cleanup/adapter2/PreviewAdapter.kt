/*
 * Shows Item values as preview tiles in a RecyclerView. Each row is inflated from a preview
 * layout, and Glide loads the row's image from the item's subtitle. A caption is shown or hidden
 * depending on the item's url. Clicks are debounced and passed to the inherited click listener
 * along with the row's current position and item.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.crypto.xor.StringDecoder
import app.gallery.ui.R
import app.gallery.ui.databinding.GalleryPreviewItemBinding as CleanupxItemGalleryPreviewBinding
import app.gallery.media.model.Item
import app.ui.base2.BaseBindingAdapter
import app.permission.request.debounceClickAction

class PreviewAdapter : BaseBindingAdapter<Item>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            inflater.inflate(R.layout.cleanupx_item_gallery_preview, parent, false)
        )
    }

    inner class PreviewViewHolder(view: View) : BindingViewHolder(view) {

        init {
            // The listener is attached once per holder. It therefore looks up the item by
            // layoutPosition when the click happens instead of keeping the data that was bound.
            view.debounceClickAction {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Item)
            }
        }

        override fun bindData(data: Any) {
            val item = data as Item

            Glide.with((binding as CleanupxItemGalleryPreviewBinding).clickable)
                .load(item.subtitle)
                .thumbnail(0.33f)
                .centerCrop()
                .into((binding as CleanupxItemGalleryPreviewBinding).clickable)

            if (item.url == StringDecoder.decode(byteArrayOf(), 25)) {
                (binding as CleanupxItemGalleryPreviewBinding).caption.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemGalleryPreviewBinding).caption.visibility = View.GONE
            }
        }
    }

}
