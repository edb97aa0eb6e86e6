/*
 * Waits five seconds, logs, then cancels the view model's download manager, returning null if none
 * is set.
 */
package app.networktest

import app.crash.DebugLog
import kotlinx.coroutines.delay

internal suspend fun downloadTimeout(viewModel: NetworkTestViewModel): Unit? {
    delay(5000L)
    DebugLog.logInfo(
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 52),
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 66)
    )
    return viewModel.downloadManager?.cancel()
}
