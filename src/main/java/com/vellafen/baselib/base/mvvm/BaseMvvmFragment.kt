package com.vellafen.baselib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.base2.BaseViewModel

/**
 * A page on a data-binding layout and a view model: [getLayoutId] is inflated into [mBinding], [getViewModel] gives
 * [mModel]; once the view stands, [initView], [initObserver] and then [initData] run.
 */
abstract class BaseMvvmFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mBinding: B

    val mModel: VM by lazy { getViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun initView()

    abstract fun initData()

    open fun initObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }
}
