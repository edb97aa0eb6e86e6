/*
 * Declares a source that emits fragments as an Observable and accepts a lifecycle owner.
 */
package app.model.holder

import androidx.lifecycle.LifecycleOwner

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.core.Observable

interface FragmentSource {
    val fragmentFuture: Observable<Fragment>
    fun setListener(owner: LifecycleOwner)
}
