/*
 * For each accepted Boolean, runs the first action, decrements the shared counter, then runs the
 * last action.
 */
package app.splash.rx

import app.func.Consumer
import java.util.concurrent.atomic.AtomicInteger

class CountdownRunnableConsumer<T>(
    private val firstAction: Runnable,
    private val pending: AtomicInteger,
    private val lastAction: Runnable,
) : Consumer<Any> {

    override fun accept(t: Any) {
        t as Boolean
        this.firstAction.run()
        // Decrementing before the last action means it already sees the lowered count.
        this.pending.decrementAndGet()
        this.lastAction.run()
    }
}
