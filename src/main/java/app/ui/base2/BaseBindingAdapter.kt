/*
 * Binds each recycler item through its binding view holder, then flushes pending data-binding
 * updates so the row shows the new values at once.
 */
package app.ui.base2

import StringPool.binding.BindingInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T>(): BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Any holder that is not a BindingViewHolder makes this cast throw ClassCastException.
        val bindHolder = holder as BindingViewHolder
        bindHolder.bindData(item)
        bindHolder.binding?.executePendingBindings()
    }

    abstract class BindingViewHolder(itemView: View) : BindingHolder(itemView)
}
