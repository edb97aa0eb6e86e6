/*
 * Logs an analytics event labelled by the model's selectedCount, then writes 32 into countLiveData
 * for its observers.
 */
package app.clean.document

import app.analytics.EventTracker
import app.crypto.xor.StringDecoder

/**
 * @Description: 按当前阶段上报事件，并向控制器发送指令 32
 */
class CleanResultAction(val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        // Three labels: one for selectedCount 2, one for 4, and a shared one for any other value,
        // such as 0 or 3.
        val at = fragment.mModel.selectedCount.let {
            if (it == 2) StringDecoder.decode(byteArrayOf(), 179) else {
                if (it == 4) StringDecoder.decode(byteArrayOf(), 17) else {
                    StringDecoder.decode(byteArrayOf(), 252)
                }
            }
        }

        EventTracker.logEvent(StringDecoder.decode(byteArrayOf(), 4), at)

        // Set after logging, so the event is recorded before observers see 32.
        fragment.mModel.countLiveData.value = 32
    }
}
