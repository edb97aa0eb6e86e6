/*
 * Shows RecycledItem rows as image previews in a RecyclerView. onCreateViewHolder inflates the
 * preview layout into a GalleryViewHolder, and bindData then loads the image and sets up the extra
 * image view.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.gallery.ui.R
import app.gallery.ui.databinding.GalleryPreviewItemBinding
import app.recycle.db.entity.RecycledItem
import com.bumptech.glide.Glide
import app.util.text.codec.StringCodec

class GalleryPreviewAdapter : BaseBindingAdapter<RecycledItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanupx_item_gallery_preview, parent, false)
        return GalleryViewHolder(view)
    }

    inner class GalleryViewHolder(view: View) : BindingViewHolder(view) {
        fun outer(): GalleryPreviewAdapter = this@GalleryPreviewAdapter

        override fun bindData(data: Any) {
            val albumPreview = data as RecycledItem
            // Glide loads the item's title value, not its path, as the image source.
            // thumbnail(0.33f) first shows a copy at a third of the target size.
            Glide.with((binding as GalleryPreviewItemBinding).preview).load(albumPreview.title).thumbnail(0.33f).into((binding as GalleryPreviewItemBinding).preview)
            // The extra image is shown and made clickable only when path equals the string decoded
            // by StringCodec. Setting GONE otherwise keeps a reused view from showing a stale
            // icon.
            if (albumPreview.path == StringCodec.decode(byteArrayOf(), 73)) {
                (binding as GalleryPreviewItemBinding).image.visibility = View.VISIBLE
                (binding as GalleryPreviewItemBinding).image.setOnClickListener(BucketClickListener(this))
            } else {
                (binding as GalleryPreviewItemBinding).image.visibility = View.GONE
            }
        }
    }
}
