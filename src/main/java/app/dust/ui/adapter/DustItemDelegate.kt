/*
 * Adapter delegate that inflates gallery preview rows. Each row loads its item's subtitle into the
 * image view with Glide and shows an extra indicator only when the item's url equals a decoded
 * marker string. Clicks are debounced and passed to the adapter's click listener along with the
 * item at the holder's current position. A global PreviewState flag limits PhotoViewAttacher setup
 * to the first bind across all holders.
 */
package app.dust.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crypto.xor.StringDecoder
import app.dust.common.PreviewState
import app.gallery.media.model.Item
import app.gallery.ui.databinding.GalleryPreviewItemBinding as ItemBinding
import app.permission.request.debounceClickAction
import app.gallery.ui.R
import app.ui.base2.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoViewAttacher

class DustItemDelegate : BaseBindingAdapter<Item>() {

    /**
     * The click handler is registered once per holder. The item is looked up from layoutPosition
     * when the click happens, so it matches the row's current position rather than its position at
     * bind time.
     */
    inner class DustItemViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.debounceClickAction {
                val listener = clickListener
                if (listener != null) {
                    val position = layoutPosition
                    val item = this@DustItemDelegate.adapter.items[position] as Item
                    listener.onItemClick(it, position, item)
                }
            }
        }

        override fun bindData(binding: Any) {
            // This throws ClassCastException if the holder's binding is not the preview binding.
            // The parameter named binding carries the Item itself.
            this.binding as ItemBinding
            // 正常加载
            val item = binding as Item
            // 全局只初始化一次
            if (!PreviewState.attacherInitialized) {
                PhotoViewAttacher(this.binding.lottie).update()
                PreviewState.attacherInitialized = true
            }
            // thumbnail(0.33f) shows a one-third size version while the full image loads, and
            // centerCrop fills the view.
            Glide.with(this.binding.lottie).load(item.subtitle).thumbnail(0.33f).centerCrop()
                .into(this.binding.lottie)
            if (item.url == StringDecoder.decode(byteArrayOf(), 111)) {
                this.binding.ivPreview.visibility = View.VISIBLE
            } else {
                this.binding.ivPreview.visibility = View.GONE
            }
        }
    }

    /**
     * The view is inflated without attaching to the parent because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            R.layout.cleanupx_item_gallery_preview,
            group, false
        )
        return DustItemViewHolder(view)

    }
}
