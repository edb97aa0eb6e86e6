package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.func.MediaItem
import app.resources.CleanupLayoutIds
import app.resources.DrawableIds
import app.resources.databinding.MediaItemViews
import app.selection.SelectionManager
import app.ui.base2.BaseBindingAdapter
import app.util.text.FileUtils
import o00o00O0.o0O0OooO.oOo00Oo.oOOoooOo

class MediaCleanupAdapter(
    var onItemClick: ((MediaItem) -> Unit)?
) : BaseBindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(CleanupLayoutIds.cleanup_item_media_child, parent, false)
        return MediaViewHolder(view)
    }

    inner class MediaViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onItemClick?.let { callback ->
                    val item = adapterItems[layoutPosition] as MediaItem
                    callback(item)
                }
            }
        }
        override fun bindData(item: Any) {
            val media = item as MediaItem
            val binding = binding as MediaItemViews

            var selected = false
            if (media.discNumber == 3) {
                binding.playIcon.visibility = View.VISIBLE
            }else {
                binding.playIcon.visibility = View.GONE
            }

            oOOoooOo.o00o00O0(binding.thumbnail)
                .O0o0oo0()
                .ooooooO0(0.3f)
                .oOoOO0O(media.queue?.subtitle)
                .oO0O0(binding.thumbnail)

            if (SelectionManager.instance.selectedItems.contains(media)) {
                selected = true
                binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_recovery_selet)
            } else {
                binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_recovery_nor)
            }
            binding.selectBox.setOnClickListener {
                selected = !selected
                if (selected) {
                    SelectionManager.instance.selectedItems.add(media)
                    binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_recovery_selet)
                } else {
                    SelectionManager.instance.selectedItems.remove(media)
                    binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_recovery_nor)
                }
            }

            val size = media.endTime
            binding.sizeText.text = "${FileUtils.formatSize(size)}${FileUtils.getSizeUnit(size)}"
        }
    }
}
