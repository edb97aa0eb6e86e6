/*
 * Shows cache-junk entries as RecyclerView rows, inflating one layout per item and binding each
 * CacheRecord's cleanup state and formatted size text. Each view holder sends taps on both the
 * whole row and its check icon to the adapter's shared click listener, together with the tapped
 * position and its record.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.config.CacheRecord
import app.permission.request.debounceClickListener
import app.scene.R
import app.ui.base2.BaseBindingAdapter
import app.ui.binding.ItemBindingBase
import app.util.text.FileUtils

class JunkDetailAdapter : BaseBindingAdapter<CacheRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false)
        return JunkDetailViewHolder(view)
    }

    inner class JunkDetailViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {

        init {
            // The row and the check icon share one handler, so the listener can only tell them
            // apart by the view it is passed.
            itemView.debounceClickListener(this)
            val icon = (binding as ItemBindingBase).checkIcon
            icon.debounceClickListener(this)
        }

        override fun bindData(data: Any) {
            val record = data as CacheRecord
            (binding as ItemBindingBase).setCleanupState(record)
            val title = (binding as ItemBindingBase).sizeText
            title.text = FileUtils.formatSizeWithUnit(record.timestamp)
        }

        override fun onClick(view: View) {
            // The record is read from adapter.items at layoutPosition so it matches the row as
            // currently laid out, and a null listener makes the tap do nothing.
            clickListener?.onItemClick(
                view,
                layoutPosition,
                adapter.items[layoutPosition] as CacheRecord
            )
        }
    }
}
