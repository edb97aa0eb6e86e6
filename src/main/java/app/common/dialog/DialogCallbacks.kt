package app.common.dialog

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** What a dialog's result subscription does besides its result: an error goes to RxJava's error handler, the end
 * does nothing (as `subscribe(onNext)` does). */
object DialogCallbacks {
    @JvmField
    val onCancel: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    @JvmField
    val onDismiss: Action = Functions.EMPTY_ACTION
}
