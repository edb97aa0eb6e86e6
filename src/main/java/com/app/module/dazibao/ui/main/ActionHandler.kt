package com.app.module.dazibao.ui.main

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/** The search pages' shared view model (activity scope): the text searched for, read by the result page. */
class ActionHandler : ViewModel() {
    val searchText = ObservableField<CharSequence>()
}
