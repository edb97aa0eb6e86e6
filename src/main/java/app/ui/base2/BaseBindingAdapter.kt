package app.ui.base2

import StringPool.binding.BindingInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T>(): BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val bindHolder = holder as BindingViewHolder<T, ViewDataBinding>
        bindHolder.bindData(item)
        bindHolder.mBinding.executePendingBindings()
    }

    open abstract class BindingViewHolder<T, DB: ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding : DB = BindingInflater.getBinding(itemView)!!

        open abstract fun bindData(item: T?)
    }
}
