package app.clean.ui

import runtime.coroutines.CoroutineUtils

/** Coroutine that waits 700 ms and then returns true. */
suspend fun ShowDelayCoroutine(): Boolean {
        CoroutineUtils.delay(700L)
        return true
    }
