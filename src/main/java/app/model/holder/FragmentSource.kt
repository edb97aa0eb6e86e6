package app.model.holder

import androidx.lifecycle.LifecycleOwner

import androidx.fragment.app.Fragment

import java.util.concurrent.Future as PendingResult

interface FragmentSource {
    fun getFragmentFuture(): PendingResult<Fragment>
    fun setListener(owner: LifecycleOwner)
}
