/*
 * Adds data binding to the base holder: bindData runs the subclass's bindingData, then flushes the
 * binding.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import StringPool.binding.BindingInflater

open abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
    BaseViewHolder2<T>(view) {

    /**
     * Bound once when the holder is built; the cast is unchecked, and the !! throws if no binding
     * comes back.
     */
    val mBinding: DB = BindingInflater.bind(view)!! as DB

    abstract fun bindingData(item: T)

    override fun bindData(item: T) {
        bindingData(item)
        // Applies the pending binding changes now, not on the next frame.
        mBinding.executePendingBindings()
    }

}
