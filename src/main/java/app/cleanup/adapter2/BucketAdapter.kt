package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.base.util.DensityUtil
import app.gallery.common.view.debounceClickAction
import app.gallery.ui.ConfigRepository
import app.gallery.ui.DrawableIds
import app.gallery.ui.binding.CleanupItemBucketBinding
import app.gallery.media.model.Label
import o00o00O0.o0O0OooO.oOo00Oo.o0o0OO0.o0o0OO0.oOOoooOo.oOOOooO_2
import o00o00O0.o0O0OooO.oOo00Oo.oOOoooOo
import o00o00O0.o0O0OooO.oOo00Oo.oo0ooOoo.oOOooO0o

class BucketAdapter : BaseBindingAdapter<Label>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ConfigRepository.cleanupx_item_bucket, group, false)
        return BucketViewHolder(view)
    }

    inner class BucketViewHolder(itemView: View) : BindingViewHolder(itemView){
        init {
            itemView.debounceClickAction{
                clickListener?.onItemClick(it,layoutPosition,this@BucketAdapter.adapter.items[layoutPosition] as Label)
            }
        }
        override fun bindData(item: Label) {
            val requestOptions: oOOooO0o = oOOooO0o.o0oO0Ooo(oOOOooO_2(DensityUtil.dpToPx(8f)))
                .oo0ooOoo(DensityUtil.dpToPx(300f), DensityUtil.dpToPx(300f))
            if (item.kind.isNullOrEmpty()) {
                (binding as CleanupItemBucketBinding).cleanupx_emptyView.isVisible = true
                (binding as CleanupItemBucketBinding).cleanupx_contentView.isVisible = false
            } else {
                (binding as CleanupItemBucketBinding).cleanupx_emptyView.isVisible = false
                (binding as CleanupItemBucketBinding).cleanupx_contentView.isVisible = true
                oOOoooOo.o00o00O0((binding as CleanupItemBucketBinding).cleanupx_imageView)
                    .O0o0oo0()
                    .oOoOO0O(item.kind)
                    .oOO0O0O0_3(requestOptions)
                    .o0OOoOo0(DrawableIds.cleanup_gallery_images_placeholder)
                    .O0o0oo0(DrawableIds.cleanup_gallery_images_placeholder)
                    .oO0O0((binding as CleanupItemBucketBinding).cleanupx_imageView)
            }
            (binding as CleanupItemBucketBinding).cleanupx_title.text = item.value
            if (item.hasExtra()) {
                (binding as CleanupItemBucketBinding).cleanupx_extraIcon.isVisible = true
            } else {
                (binding as CleanupItemBucketBinding).cleanupx_extraIcon.isVisible = false
            }
        }
    }
}
