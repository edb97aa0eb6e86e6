/*
 * When invoked, logs an event whose parameter depends on the model's selectedCount, then publishes
 * 64 through countLiveData.
 */
package app.clean.document

import app.analytics.EventTracker
import app.crypto.text.TextDecoder
import kotlin.jvm.internal.Lambda

class StatusFlag64Lambda(val owner: DocumentCleanFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val eventName = TextDecoder.decode(byteArrayOf(), 4)
        // selectedCount of 4 and 2 each pick their own parameter; any other count shares one.
        val paramsDecoded = when (owner.mModel.selectedCount) {
            4 -> TextDecoder.decode(byteArrayOf(), 17)
            2 -> TextDecoder.decode(byteArrayOf(), 179)
            else -> TextDecoder.decode(byteArrayOf(), 252)
        }
        EventTracker.logEvent(eventName, paramsDecoded)
        // Observers of countLiveData receive 64 after the event has been logged.
        owner.mModel.countLiveData.value = 64
    }
}
