package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as oOOoooOo

abstract class BaseListAdapter<T> : oOOoooOo<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        with(holder as BaseViewHolder2<T, *>) {
            bindData(item)
            binding.executePendingBindings()
        }
    }

    abstract class BaseViewHolder2<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind<DB>(view)!!
        abstract fun bindData(item: T)
    }
}
