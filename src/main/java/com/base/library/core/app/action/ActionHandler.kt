package com.base.library.core.app.action

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Binds Rx work to a lifecycle owner: the work runs on the io threads, answers on the main thread and is
 * disposed of when the owner is destroyed.
 */
class ActionHandler(owner: LifecycleOwner) {
    private val disposables = CompositeDisposable()

    /** The WeChat app id a sign-in is asked with; nothing in the first commit sets it. */
    var appId: String? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun <T : Any> singleTransformer(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
    }
}
