package app.model.holder

import androidx.lifecycle.LifecycleOwner

import androidx.fragment.app.Fragment

import lib.core.base.async.PendingResult

interface FragmentSource {
    fun getFragmentFuture(): PendingResult<Fragment>
    fun setListener(owner: LifecycleOwner)
}
