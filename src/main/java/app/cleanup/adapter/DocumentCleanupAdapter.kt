/*
 * Shows document rows in a RecyclerView, one per MediaItem, each with a name, a file-type icon, a
 * size and a selection box. Selection lives in the shared SelectionManager.instance.selectedItems
 * set, so it survives rebinding. Tapping the content area passes the item's album string to
 * onItemClick. Tapping elsewhere on the row toggles the item in that set and swaps the box
 * drawable immediately.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.func.MediaItem
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.resources.CleanupDrawableIds as DrawableIds
import app.cleanup.resources.binding.DocumentItemViews
import app.selection.SelectionManager
import app.storage.prefs.FileUtils
import app.ui.base2.BaseBindingAdapter
import app.util.text.FileUtils as TextFileUtils

/**
 * onItemClick is a var, so the callback can be replaced or cleared later; when it is null, content
 * taps do nothing.
 */
class DocumentCleanupAdapter(
    var onItemClick: ((String) -> Unit)?
) : BaseBindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(CleanupLayoutIds.cleanup_item_child_document, parent, false)
        return DocumentViewHolder(view)
    }

    inner class DocumentViewHolder(itemView: View) : BindingViewHolder(itemView) {
        val outer get() = this@DocumentCleanupAdapter

        /**
         * Runs on every bind, so each listener is reassigned and the box drawable is recomputed
         * from the shared set rather than kept in the holder.
         */
        override fun bindData(item: Any) {
            item as MediaItem
            val binding = binding as DocumentItemViews

            binding.nameText.text = item.artist
            if (SelectionManager.instance.selectedItems.contains(item)) {
                binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_round_sel)
            }else {
                binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_round_nor)
            }

            // Fires only when album is non-null; because contentLayout has its own listener, it
            // takes clicks inside it, leaving the row toggle below for clicks outside it.
            binding.contentLayout.setOnClickListener { item.album?.let { onItemClick?.invoke(it) } }
            itemView.setOnClickListener {
                val selectedItems = SelectionManager.instance.selectedItems
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                    binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_round_nor)
                } else {
                    selectedItems.add(item)
                    binding.selectBox.setBackgroundResource(DrawableIds.cleanup_box_round_sel)
                }
            }

            // The file type icon is chosen from the item's path
            val path = item.album
            // The first matching check wins; a null path skips the block and leaves typeIcon with
            // whatever background it already had.
            if (path != null) {
                if (FileUtils.isDocumentFile(path)) {
                    binding.typeIcon.setBackgroundResource(DrawableIds.cleanup_icon_doc)
                }else if (FileUtils.isImageFile(path)) {
                    binding.typeIcon.setBackgroundResource(DrawableIds.cleanup_icon_ppt)
                }else if (FileUtils.isVideoFile(path)) {
                    binding.typeIcon.setBackgroundResource(DrawableIds.cleanup_icon_xsl)
                }else if (FileUtils.isTextFile(path)) {
                    binding.typeIcon.setBackgroundResource(DrawableIds.cleanup_icon_pdf)
                }else if (FileUtils.isAudioFile(path)) {
                    binding.typeIcon.setBackgroundResource(DrawableIds.cleanup_icon_txt)
                }else {
                    binding.typeIcon.setBackgroundResource(DrawableIds.cleanup_icon_other)
                }
            }

            // Number and unit come from separate calls on the same endTime value and are joined
            // without a space.
            binding.sizeText.text = "${TextFileUtils.formatSize(item.endTime)}${TextFileUtils.getSizeUnit(item.endTime)}"
        }
    }
}
