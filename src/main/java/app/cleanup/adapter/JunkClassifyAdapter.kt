/*
 * Shows Settings2 entries as junk-category rows with an icon background that reflects selection, a
 * title and a formatted size. The adapter inflates each row, and the holder binds it from its
 * entry and sends debounced icon clicks to the adapter's click listener with the row's position
 * and entry.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model3.Settings2
import app.cleanup.resources.CleanupDrawableIds
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.res.databinding.CleanupItemJunkClassifyBinding
import app.ui.base2.BaseBindingAdapter
import app.permission.request.debounceClickListener
import app.util.text.FileUtils
import text.cipher.StringCipher

class JunkClassifyAdapter : BaseBindingAdapter<Settings2>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(CleanupLayoutIds.cleanup_item_junk_classify, parent, false)
        return ClassifyHolder(view)
    }

    inner class ClassifyHolder(view: View) : BindingViewHolder(view), OnClickListener {

        init {
            val binding = binding as CleanupItemJunkClassifyBinding
            // Only the icon takes clicks, and the holder itself is the listener, so onClick below
            // handles them.
            binding.icon.debounceClickListener(this)
        }

        override fun bindData(t: Any?) {
            t as Settings2
            val binding = binding as CleanupItemJunkClassifyBinding
            // enabled chooses between the selected and the normal round box as the icon
            // background.
            if (t.enabled) {
                binding.icon.setBackgroundResource(CleanupDrawableIds.cleanup_box_round_sel)
            } else {
                binding.icon.setBackgroundResource(CleanupDrawableIds.cleanup_box_round_nor)
            }
            binding.title.text = t.name
            // The size text is a decoded prefix followed by the number and unit that FileUtils
            // derives from timeout.
            binding.size.text = buildString {
                append(StringCipher.decode(byteArrayOf(), 92))
                append(FileUtils.formatSize(t.timeout))
                append(FileUtils.getSizeUnit(t.timeout))
            }
        }

        override fun onClick(v: View) {
            // layoutPosition is read at click time, so the entry passed on matches the row's
            // current place in the list.
            clickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as Settings2)
        }
    }
}
