package com.vellafen.baselib.base.databinding

import androidx.lifecycle.ViewModel

/** The view model of a [DataBindingFragment] page. */
open class BaseViewModel : ViewModel()
