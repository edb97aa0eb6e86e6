package com.common.framework.mvvm.core.base.viewmodel

import androidx.lifecycle.ViewModel

/** The view-model base of app.ui.base2.BaseViewModel: a plain androidx ViewModel (its callers use nothing more). */
abstract class CoreViewModel : ViewModel()
