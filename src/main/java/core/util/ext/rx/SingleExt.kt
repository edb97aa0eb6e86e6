package core.util.ext.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes, handing the value to [block]; an error is dropped. */
fun <T : Any> Single<T>.onSuccess(block: (T) -> Unit): Disposable = subscribe({ block(it) }, { })
