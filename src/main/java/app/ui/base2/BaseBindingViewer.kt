/*
 * Sets a data-binding content view in applyLayout, makes the activity its lifecycle owner, and
 * finishes the activity whenever the view model's finishEvent emits true. The view model comes
 * from createViewModel on the first getModel call and is reused afterwards.
 */
package app.ui.base2

import StringPool.binding.BindingInflater
import StringPool.text.StringDecoder
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity

abstract class BaseBindingViewer<T: ViewDataBinding, VM: BaseViewModel>: BaseActivity() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 169)
    }

    //region binding
    lateinit var binding: T
    private val lazyModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    override fun applyLayout() {
        binding = BindingInflater.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this

        getModel().finishEvent.observe(this, LiveDataObserver<Boolean>(this))
    }
    fun getModel() = lazyModel

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
    //endregion binding
}
