/*
 * Accepts any Throwable as a function callback and discards it, without logging or rethrowing.
 */
package app.ad.loader

class ErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // silently ignore
    }
}
