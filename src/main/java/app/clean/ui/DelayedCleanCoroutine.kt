package app.clean.ui

import runtime.coroutines.CoroutineUtils

/** Coroutine that waits 700 ms and then returns true. */
suspend fun DelayedCleanCoroutine(): Boolean {
        CoroutineUtils.delay(700L)
        return true
    }
