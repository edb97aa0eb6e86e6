/*
 * Returns the hosting activity's ViewModelStore, so ViewModels requested through it are scoped to
 * the activity.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BaseRecycledFragmentViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
