/*
 * Inflates the subclass's layout with data binding in initBinding and ties the binding to the
 * activity's lifecycle. The view model is built by createViewModel on first access, and the
 * binding is released in onDestroy.
 */
package app.ui.base.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base3.BaseActivity
import app.ui.base3.LaunchViewModel

/**
 * Activity 基类
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : LaunchViewModel> : BaseActivity() {

    val viewModel: VM by lazy {
        createViewModel()
    }

    lateinit var binding: T

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM

    override fun initBinding() {
        // Runs from BaseActivity.onCreate before initView, so the lateinit binding is set before
        // subclasses read it.
        binding = DataBindingUtil.setContentView(this, getLayoutId()) as T
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
