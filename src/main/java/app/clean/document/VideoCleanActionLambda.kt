/*
 * When invoked, logs a timed analytics event whose value is chosen by the view model's
 * selectedCount (2, 4 or any other), then sets countLiveData to 1, which notifies its observers.
 */
package app.clean.document

import app.analytics.EventTracker
import app.crypto.xor.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import text.cipher.StringCipher

class VideoCleanActionLambda(private val fragment: VideoCleanFragment) : () -> Unit {

    override fun invoke() {
        val type = fragment.mModel.selectedCount
        EventTracker.logTimedEvent(
            StringDecoder.decode(byteArrayOf(), 90),
            when (type) {
                2 -> StringCipher.decode(byteArrayOf(), 179)
                4 -> StringCipher.decode(byteArrayOf(), 17)
                else -> StringCipher.decode(byteArrayOf(), 252)
            }
        )
        fragment.mModel.countLiveData.value = 1
    }
}
