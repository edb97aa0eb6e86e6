package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import ui.base.BaseViewModel

/**
 * A game page: its view is the binding that [createBinding] makes; [initLayout] runs once the view exists and
 * [initData] the first time the page is resumed. [getViewModel] is the page's model.
 */
abstract class BaseFragment : Fragment() {
    lateinit var binding: ViewDataBinding
    private var initialized = false

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun getViewModel(): BaseViewModel

    open fun initLayout() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            initData()
        }
    }
}
