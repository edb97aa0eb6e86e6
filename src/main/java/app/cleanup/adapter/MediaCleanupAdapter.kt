/*
 * Shows media rows in a RecyclerView with a Glide-loaded thumbnail, an optional play icon, a size
 * and a selection box. Tapping a row passes the whole MediaItem to onItemClick, while the box
 * toggles the item in the shared SelectionManager.instance.selectedItems set.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.func.MediaItem
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.resources.CleanupDrawableIds as DrawableIds
import app.cleanup.resources.binding.MediaItemViews
import app.selection.SelectionManager
import app.ui.base2.BaseBindingAdapter
import app.util.text.FileUtils
import com.bumptech.glide.Glide

class MediaCleanupAdapter(
    var onItemClick: ((MediaItem) -> Unit)?
) : BaseBindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(CleanupLayoutIds.cleanup_item_media_child, parent, false)
        return MediaViewHolder(view)
    }

    inner class MediaViewHolder(itemView: View) : BindingViewHolder(itemView) {
        val outer get() = this@MediaCleanupAdapter

        /**
         * Set once per holder, not per bind; the item is read by layoutPosition at click time, so
         * a recycled holder reports its current row.
         */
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

            // Seeded from the shared set below and captured by this bind's box listener; each
            // rebind starts a new flag, which resyncs it with the set.
            var selected = false
            // The play icon is visible only when discNumber is exactly 3 and hidden for any other
            // value.
            if (media.discNumber == 3) {
                binding.playIcon.visibility = View.VISIBLE
            }else {
                binding.playIcon.visibility = View.GONE
            }

            // thumbnail(0.3f) first shows a copy at 30% of the target size while the full bitmap
            // loads from queue?.subtitle.
            Glide.with(binding.thumbnail)
                .asBitmap()
                .thumbnail(0.3f)
                .load(media.queue?.subtitle)
                .into(binding.thumbnail)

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
            // Uses the same format as the document rows: the number, then the unit, with no
            // separator.
            binding.sizeText.text = "${FileUtils.formatSize(size)}${FileUtils.getSizeUnit(size)}"
        }
    }
}
