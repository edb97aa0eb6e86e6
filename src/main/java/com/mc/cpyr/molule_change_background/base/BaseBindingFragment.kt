package com.mc.cpyr.molule_change_background.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.NfFragmentGamePushBinding
import ui.base.BaseViewModel

/**
 * The untyped binding fragment of the change-background page (BgMainFragment imports it as
 * ui.base.BaseBindingFragment): its view is the binding that [inflateBinding] makes, handed out by [getBinding];
 * [getViewModel] names the page's model; initLayout() runs once the view exists.
 */
abstract class BaseBindingFragment : NfFragmentGamePushBinding() {

    @get:JvmName("getBindingValue")
    lateinit var binding: ViewDataBinding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding

    abstract fun getViewModel(): BaseViewModel

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container!!)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
