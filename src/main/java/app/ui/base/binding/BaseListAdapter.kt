/*
 * Connects a multitype ItemViewBinder to data binding: every holder must be a BaseViewHolder2, and
 * each bind passes the item to bindData and then flushes pending bindings so the row shows current
 * data at once.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BaseListAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        with(holder as BaseListAdapter<T>.BaseViewHolder2) {
            bindData(item)
            binding.executePendingBindings()
        }
    }

    abstract inner class BaseViewHolder2(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The !! throws if the item view was not inflated from a data binding layout.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        abstract fun bindData(item: T)
    }
}
