package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.crypto.xor.StringDecoder
import app.ui.base2.BaseBindingAdapter
import app.gallery.common.view.debounceClickAction
import app.gallery.ui.ConfigRepository
import app.gallery.ui.binding.CleanupItemGalleryBinding
import app.gallery.ui.model.GalleryVO
import o00o00O0.o0O0OooO.oOo00Oo.oOOoooOo

class GalleryAdapter : BaseBindingAdapter<GalleryVO>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ConfigRepository.cleanupx_item_gallery, group, false)
        return GalleryViewHolder(view)
    }

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.debounceClickAction{
                clickListener?.onItemClick(it,layoutPosition,this@GalleryAdapter.adapter.items[layoutPosition] as GalleryVO)
            }
        }
        override fun bindData(item: GalleryVO) {
            oOOoooOo.o00o00O0((binding as CleanupItemGalleryBinding).cleanupx_imageView).O0o0oo0()
                .oOoOO0O(item.subtitle)
                .ooooooO0(0.33f)
                .oOOoooOo()
                .oO0O0((binding as CleanupItemGalleryBinding).cleanupx_imageView)

            if (item.url == StringDecoder.decode(byteArrayOf(), 68)) {
                (binding as CleanupItemGalleryBinding).cleanupx_overlay.isVisible = true
            } else {
                (binding as CleanupItemGalleryBinding).cleanupx_overlay.isVisible = false
            }
        }
    }
}
