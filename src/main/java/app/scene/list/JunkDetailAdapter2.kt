/*
 * Shows StateSnapshot entries as detail rows, copying each snapshot's config icon, title, optional
 * subtitle and formatted size into the row binding. A debounced tap on the icon goes through the
 * holder's onClick to clickListener, along with the row's position and snapshot.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.media.config.StateSnapshot
import app.permission.request.debounceClickListener
import app.ui.base2.BaseBindingAdapter
import app.ui.binding.JunkDetailBinding
import app.util.text.FileUtils

class JunkDetailAdapter2 : BaseBindingAdapter<StateSnapshot>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.cleanup_item_junk_detail_child, group, false)
        return JunkDetailHolder(itemView)
    }

    inner class JunkDetailHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {
        /**
         * Runs once per holder, not on every bindData, so rebinding a recycled row does not
         * register the icon listener again.
         */
        init {
            val bind = binding as JunkDetailBinding
            bind.icon.debounceClickListener(this)
        }

        override fun bindData(data: Any) {
            data as StateSnapshot
            val bind = binding as JunkDetailBinding
            bind.setSnapshot(data)
            bind.thumb.setImageDrawable(data.config.icon)
            bind.title.setText(data.config.title)
            val subtitle = data.config.subtitle
            // An empty subtitle is set to GONE so the row collapses instead of leaving a blank
            // line.
            if (subtitle.isNotEmpty()) {
                bind.subtitle.visibility = View.VISIBLE
                bind.subtitle.setText(subtitle)
            } else {
                bind.subtitle.visibility = View.GONE
            }
            bind.size.setText(FileUtils.formatSizeWithUnit(data.config.timestamp))
        }

        override fun onClick(v: View) {
            // layoutPosition must still be a valid index into adapter.items. The element is cast
            // back to StateSnapshot before it reaches the listener.
            clickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as StateSnapshot)
        }
    }

}
