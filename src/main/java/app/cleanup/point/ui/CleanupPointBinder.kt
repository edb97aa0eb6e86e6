/*
 * Adapter for a RecyclerView list whose rows show an icon, title and summary chosen by each
 * TypeTag item's type. onCreateViewHolder inflates the row and wraps it in a CleanupPointHolder.
 * The holder attaches its click handler once. bindData then fills the row's views for each item it
 * is given.
 */
package app.cleanup.point.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.point.binding.CleanupItemPointBinding
import app.cleanup.point.res.CleanupIds
import app.cleanup.point.res.DrawableIds
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.media.config.TypeTag
import app.permission.request.debounceClickAction
import app.ui.base2.BaseBindingAdapter

/**
 * 清理要点列表项的Binder，按类型显示图标、标题和说明
 */
class CleanupPointBinder : BaseBindingAdapter<TypeTag>() {
    /**
     * The view is inflated with attachToRoot false because the RecyclerView adds row views to the
     * parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(CleanupIds.cleanup_item_point, parent, false)
        return CleanupPointHolder(view)
    }

    inner class CleanupPointHolder(view: View) : BindingViewHolder(view) {
        init {
            // The handler is set once, when the holder is created, rather than on every bind.
            // layoutPosition is read at click time, so a recycled holder reports the row it
            // currently shows.
            val button = (mBinding as CleanupItemPointBinding).button
            button.debounceClickAction {
                // With no clickListener set, a click does nothing.
                clickListener?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(it, position, adapter.items[position] as TypeTag)
                }
            }
        }

        override fun bindData(item: Any) {
            val binding = mBinding as CleanupItemPointBinding
            // The type is compared against each decoded value in order, and only the first match
            // is applied. There is no else branch, so an unmatched type leaves the icon, title and
            // summary as they were last bound.
            when ((item as TypeTag).type) {
                StringDecoder.decode(byteArrayOf(), 48) -> {
                    binding.icon.setImageResource(DrawableIds.cleanup_icon_point_clean_alert)
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 86)
                    binding.summary.text = StringDecoder.decode(byteArrayOf(), 210)
                }
                TextDecoder.decode(byteArrayOf(), 184) -> {
                    binding.icon.setImageResource(DrawableIds.cleanup_icon_point_win)
                    binding.title.text = TextDecoder.decode(byteArrayOf(), 219)
                    binding.summary.text = StringDecoder.decode(byteArrayOf(), 60)
                }
                // This branch shares the win icon with the previous branch but sets its own title
                // and summary.
                StringDecoder.decode(byteArrayOf(), 44) -> {
                    binding.icon.setImageResource(DrawableIds.cleanup_icon_point_win)
                    binding.title.text = TextDecoder.decode(byteArrayOf(), 58)
                    binding.summary.text = TextDecoder.decode(byteArrayOf(), 108)
                }
                TextDecoder.decode(byteArrayOf(), 255) -> {
                    binding.icon.setImageResource(DrawableIds.cleanup_icon_point_notify)
                    binding.title.text = TextDecoder.decode(byteArrayOf(), 189)
                    binding.summary.text = TextDecoder.decode(byteArrayOf(), 221)
                }
                TextDecoder.decode(byteArrayOf(), 150) -> {
                    binding.icon.setImageResource(DrawableIds.cleanup_icon_point_auto_clean)
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 209)
                    binding.summary.text = StringDecoder.decode(byteArrayOf(), 126)
                }
            }
        }
    }
}
