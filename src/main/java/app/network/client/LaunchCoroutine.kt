package app.network.client

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs [block] and prints any failure instead of propagating it.
internal fun launchCoroutine(
    block: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        block()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
