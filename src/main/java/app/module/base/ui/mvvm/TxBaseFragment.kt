package app.module.base.ui.mvvm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseLoadingFragment
import app.ui.base2.BaseViewModel

/**
 * The WeChat/QQ cleanup page's base: its view is the binding of [getLayoutId] ([mBinding]), its model the one
 * [getViewModel] gives ([mModel]); initData() and initView() run the first time the page is shown.
 */
abstract class TxBaseFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseLoadingFragment() {

    lateinit var mBinding: T

    @Suppress("UNCHECKED_CAST")
    val mModel: VM by lazy { getViewModel() as VM }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }
}
