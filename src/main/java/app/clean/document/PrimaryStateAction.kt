/*
 * Runs as a no-argument callback: it logs an event tagged by the model's selected count (2, 4 or
 * any other), then sets the model's count LiveData to 128.
 */
package app.clean.document

import O000O00O.o0oO0Ooo.oOo00Oo
import app.analytics.EventTracker

class PrimaryStateAction(
    val owner: DocumentCleanFragment
) : () -> Unit {

    override fun invoke() {
        EventTracker.logEvent(oOo00Oo.o0OoOO(byteArrayOf(), 4), when (owner.mModel.selectedCount) {
            2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
            4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
            else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
        })
        owner.mModel.countLiveData.value = 128
    }
}
