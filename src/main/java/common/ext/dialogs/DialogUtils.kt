package common.ext.dialogs

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** Subscribes to a dialog's result in the form of subscribeBy's default-argument bridge: a null handler is the default; [mask] is unused. */
object DialogUtils {
    @JvmStatic
    fun <T : Any> subscribe(
        source: Observable<T>,
        onError: ((Throwable) -> Unit)?,
        onComplete: (() -> Unit)?,
        onNext: (T) -> Unit,
        mask: Int
    ): Disposable = when {
        onError == null && onComplete == null -> source.subscribeBy(onNext = onNext)
        onError == null -> source.subscribeBy(onComplete = onComplete!!, onNext = onNext)
        onComplete == null -> source.subscribeBy(onError = onError, onNext = onNext)
        else -> source.subscribeBy(onError, onComplete, onNext)
    }
}
