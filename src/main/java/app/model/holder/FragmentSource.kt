package app.model.holder

import androidx.lifecycle.LifecycleOwner

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.core.Observable as PendingResult

interface FragmentSource {
    val fragmentFuture: PendingResult<Fragment>
    fun setListener(owner: LifecycleOwner)
}
