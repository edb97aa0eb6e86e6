package app.cache.lookup

import java.util.concurrent.atomic.AtomicBoolean

/** A watcher that a receiver starts ([onFinished]) and stops once ([finish], after setting [stopped]). */
abstract class OneShotTask {
    @JvmField
    val stopped = AtomicBoolean(false)

    abstract fun onFinished()

    abstract fun finish()
}
