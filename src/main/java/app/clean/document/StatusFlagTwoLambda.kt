/*
 * For a VideoCleanFragment, logs a timed event whose parameter depends on the model's
 * selectedCount, then publishes 2 through the model's countLiveData.
 */
package app.clean.document

import app.analytics.EventTracker
import app.crypto.text.TextDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Lambda

class StatusFlagTwoLambda(val fragment: VideoCleanFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val eventName = TextDecoder.decode(byteArrayOf(), 244)
        // selectedCount of 4 and 2 each pick their own parameter; any other count shares one.
        val paramsDecoded = when (fragment.mModel.selectedCount) {
            4 -> TextDecoder.decode(byteArrayOf(), 17)
            2 -> TextDecoder.decode(byteArrayOf(), 179)
            else -> TextDecoder.decode(byteArrayOf(), 252)
        }
        EventTracker.logTimedEvent(eventName, paramsDecoded)
        // Observers of countLiveData receive 2 after the timed event has been logged.
        fragment.mModel.countLiveData.value = 2
    }
}
