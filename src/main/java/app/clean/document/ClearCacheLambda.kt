/*
 * Logs an analytics event whose label depends on mModel.selectedCount (2, 4 or any other value
 * each give their own label), then sets countLiveData to 512, which notifies its observers.
 */
package app.clean.document

import app.analytics.EventTracker

class ClearCacheLambda(val `$this`: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        EventTracker.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 4), `$this`.mModel.selectedCount.let {
            when (it) {
                2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
            }
        })
        `$this`.mModel.countLiveData.value = 512
    }
}
