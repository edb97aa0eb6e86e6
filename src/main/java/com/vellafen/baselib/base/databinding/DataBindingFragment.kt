/*
 * onCreateView inflates and keeps the binding, and onViewCreated then runs the subclass setup.
 * Subclasses supply the layout id, the view model and both init steps, and can use mBinding from
 * initView onward.
 */
package com.vellafen.baselib.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page on a data-binding layout: [layoutId] is inflated into [mBinding]; once the view stands, [initView] and then
 * [initData] run.
 */
abstract class DataBindingFragment : Fragment() {

    lateinit var mBinding: ViewDataBinding

    abstract val layoutId: Int

    abstract val viewModel: BaseViewModel

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Ties LiveData observation to the view's lifecycle, so updates stop once the view is
        // destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
