package app.clean.ui

import coroutine.support.CoroutineUtils

/** Coroutine that waits 700 ms and then returns true. */
suspend fun DelayedCleanCoroutine(): Boolean {
        CoroutineUtils.delay(700L)
        return true
    }
