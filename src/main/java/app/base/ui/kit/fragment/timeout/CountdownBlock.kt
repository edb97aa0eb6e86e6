package app.base.ui.kit.fragment.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The timeout that [TimeoutHelper] launches: after [millis] it runs [onTimeout], unless [signal] was set before
 * (the awaited result came first).
 */
class CountdownBlock(
    private val helper: TimeoutHelper,
    private val millis: Long,
    private val signal: TimeoutHelper.Signal,
    private val onTimeout: Runnable,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(millis)
        if (signal.continuation.compareAndSet(false, true)) {
            onTimeout.run()
        }
    }
}
