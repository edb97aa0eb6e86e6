package app.news.ad.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.pair.NavEntry
import com.drakeet.multitype.ItemViewBinder

/**
 * The ad row's close view: a tap marks the row's item hidden and binds the row again, which then shows none of its
 * views (see [NewsAdAdapter]'s `bindData`).
 */
class NewsAdCloseListener(
    private val holder: RecyclerView.ViewHolder,
    private val binder: ItemViewBinder<*, *>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        val item = binder.adapterItems.getOrNull(position) as? NavEntry ?: return
        item.hidden = true
        binder.adapter.notifyItemChanged(position)
    }
}
