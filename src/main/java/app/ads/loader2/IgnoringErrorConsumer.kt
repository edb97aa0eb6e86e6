package app.ads.loader2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that ignores RxJava errors by doing nothing.
 * Used where an error handler has to be attached but the error is not acted upon.
 */
object IgnoringErrorConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Intentionally ignore the error.
    }
}
