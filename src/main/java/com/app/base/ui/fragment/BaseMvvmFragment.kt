package com.app.base.ui.fragment

import androidx.databinding.ViewDataBinding
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel

/** The binding fragment base with its view model and binding typed as the page's own. */
@Suppress("UNCHECKED_CAST")
abstract class BaseMvvmFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseBindingFragment() {

    override fun getMModel(): VM = super.getMModel() as VM

    override fun getMBinding(): B = super.getMBinding() as B
}
