/*
 * Shows RecycledItem rows with a selection checkbox, an age label, a Glide thumbnail and a
 * conditional badge. Each ItemViewHolder wires two debounced click paths once, when it is created.
 * bindData redraws the row from the item and the shared SelectionStore, so a selection change
 * appears only after the row is rebound.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crypto.xor.ByteStringDecoder
import app.ui.base2.BaseBindingAdapter
import app.permission.request.debounceClickAction
import app.gallery.ui.R
import app.gallery.ui.databinding.RecycledItemBinding
import app.gallery.job.SelectionStore
import app.recycle.db.entity.RecycledItem
import app.ui.span.DayCounter
import com.bumptech.glide.Glide

class RecycledItemAdapter : BaseBindingAdapter<RecycledItem>() {
    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**
     * Set by the host. It receives clicks on the container view, while clicks on the root view go
     * to clickListener.
     */
    @JvmField
    var itemClickListener: OnItemClickListener<RecycledItem>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanupx_item_recycled, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // layoutPosition is read when the click happens, so a reused holder reports the row it
            // currently shows.
            view.debounceClickAction {
                clickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as RecycledItem
                )
            }

            (binding as RecycledItemBinding).container.debounceClickAction {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as RecycledItem
                )
            }
        }

        override fun bindData(data: Any) {
            val item = data as RecycledItem
            // Reads the current shared selection. A null value counts as nothing selected.
            val selectedItems = SelectionStore.getInstance().items.value

            if (selectedItems != null && selectedItems.contains(item)) {
                (binding as RecycledItemBinding).checkbox.setBackgroundResource(R.drawable.cleanupx_checkbox_selected)
            } else {
                (binding as RecycledItemBinding).checkbox.setBackgroundResource(R.drawable.cleanupx_checkbox_unselected)
            }

            // The label is set only when dateTaken is non-null. Otherwise it keeps the text from
            // the row this view last showed.
            item.dateTaken?.let { dateTaken ->
                (binding as RecycledItemBinding).sizeText.text = StringBuilder().append(DayCounter.daysSince(dateTaken)).append(ByteStringDecoder.decode(byteArrayOf(), 50)).toString()
            }

            Glide.with((binding as RecycledItemBinding).thumbnail).asDrawable().load(item.title).into((binding as RecycledItemBinding).thumbnail)

            // The badge shows only when path matches the decoded string. Both branches set
            // visibility, so reused views don't carry over the old state.
            if (item.path == ByteStringDecoder.decode(byteArrayOf(), 61)) {
                (binding as RecycledItemBinding).imageView.visibility = View.VISIBLE
            } else {
                (binding as RecycledItemBinding).imageView.visibility = View.GONE
            }
        }
    }
}
