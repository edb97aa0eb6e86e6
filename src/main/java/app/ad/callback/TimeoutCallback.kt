/*
 * Single-shot timeout on the main thread for ad callbacks. startTimer replaces any running timer
 * and calls onTimeout after the delay; cancelTimer stops it and clears the reference.
 */
package app.ad.callback

import ad.load.impl.DefaultTagProvider as AdLoad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TimeoutCallback {

    @JvmField
    var timeoutJob: Job? = null

    fun startTimer(timeoutMillis: Long) {
        AdLoad.info(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 105),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 85) + timeoutMillis
        )
        // Cancelling first means only one timer runs at a time.
        timeoutJob?.cancel()
        // Zero or negative stops any earlier timer and starts none.
        if (timeoutMillis <= 0) return
        // GlobalScope is not bound to any lifecycle, so only cancelTimer or a restart ends the job
        // early.
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            AdLoad.info(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 122),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 104)
            )
            // Reached only if the job was not cancelled during the delay.
            onTimeout()
        }
    }

    fun cancelTimer() {
        timeoutJob ?: return
        AdLoad.info(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 148),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 159)
        )
        timeoutJob?.cancel()
        timeoutJob = null
    }

    open fun onTimeout() {}
}
