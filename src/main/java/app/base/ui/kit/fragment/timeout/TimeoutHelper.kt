package app.base.ui.kit.fragment.timeout

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** Runs a timeout ([CountdownBlock]) in [scope]; a [Signal] tells whether the wait was already ended. */
class TimeoutHelper(val scope: CoroutineScope) {

    /** Set once: by the side that ends the wait first (the awaited result, or the timeout). */
    class Signal {
        val continuation = AtomicBoolean(false)
    }
}
