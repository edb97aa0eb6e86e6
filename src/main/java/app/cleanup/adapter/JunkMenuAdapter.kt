/*
 * Shows ChannelInfo entries as menu rows with an icon taken from priority, a label, a subtitle
 * from url, and action text whose look depends on whether options has a nonzero timestamp. A click
 * anywhere on a row goes, debounced, to the adapter's click listener with its position and entry,
 * but rows without a size are made non-clickable.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model3.ChannelInfo
import app.cleanup.resources.CleanupDrawableIds
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.res.databinding.CleanupItemMenuBinding
import app.ui.base2.BaseBindingAdapter
import app.permission.request.debounceClickAction
import app.util.text.FileUtils
import app.crypto.text.TextDecoder
import text.cipher.StringCipher

class JunkMenuAdapter : BaseBindingAdapter<ChannelInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(CleanupLayoutIds.cleanup_item_menu, parent, false)
        return MenuHolder(view)
    }

    inner class MenuHolder(view: View) : BindingViewHolder(view) {
        init {
            view.debounceClickAction {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as ChannelInfo)
            }
        }
        override fun bindData(t: Any?) {
            t as ChannelInfo
            val binding = binding as CleanupItemMenuBinding
            // priority is used directly as a drawable resource id.
            binding.icon.setBackgroundResource(t.priority)
            val options = t.options
            // Entries without a size are shown as plain, non-clickable rows
            if (options == null || options.timestamp == 0L) {
                binding.label.text = t.label
                binding.action.text = StringCipher.decode(byteArrayOf(), 145)
                // Clearing the background removes the button shape that a recycled row may still
                // carry from an earlier bind.
                binding.action.background = null
                // isClickable is set in both branches because a recycled holder keeps the previous
                // row's state.
                itemView.isClickable = false
            } else {
                binding.label.text = buildString {
                    // The label gets a decoded separator and then the timestamp, formatted as a
                    // size number followed by its unit.
                    append(t.label).append(TextDecoder.decode(byteArrayOf(), 47)).append(FileUtils.formatSize(options.timestamp))
                    append(FileUtils.getSizeUnit(options.timestamp))
                }
                binding.action.text = StringCipher.decode(byteArrayOf(), 95)
                binding.action.setBackgroundResource(CleanupDrawableIds.cleanup_shape_btn_sel)
                itemView.isClickable = true
            }
            binding.subtitle.text = t.url
        }
    }
}
