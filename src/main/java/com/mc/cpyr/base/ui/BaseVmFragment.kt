package com.mc.cpyr.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import ui.base.BaseViewModel

/**
 * The page fragment base of the magic camera (FenriZaFragment): its view is the binding that [createBinding] gives
 * ([dataBinding]); [initLayout] then [initData] run once the view exists; [provideViewModel] names the page's model.
 */
abstract class BaseVmFragment<B : ViewDataBinding> : Fragment() {

    lateinit var dataBinding: B

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun provideViewModel(): BaseViewModel

    abstract fun initLayout()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = createBinding(inflater, container)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        initLayout()
        initData()
    }
}
