/*
 * Logs a timed analytics event labelled by the video fragment model's selectedCount, then writes 4
 * into countLiveData.
 */
package app.clean.document

import app.util.text.codec.StringCodec
import app.analytics.EventTracker
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.crypto.xor.StringDecoder

/**
 * @Description: 按当前阶段上报事件，并向控制器发送指令 4
 */
class VideoCleanAction(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        // selectedCount 2 and 4 each get their own label; any other count uses the third.
        val at = fragment.mModel.selectedCount.let {
            if (it == 2) StringDecoder.decode(byteArrayOf(), 179) else {
                if (it == 4) StringDecoder.decode(byteArrayOf(), 17) else {
                    StringDecoder.decode(byteArrayOf(), 252)
                }
            }
        }

        // The event name here comes from StringCodec rather than StringDecoder, and is sent
        // through logTimedEvent.
        EventTracker.logTimedEvent(StringCodec.decode(byteArrayOf(), 121), at)

        fragment.mModel.countLiveData.value = 4
    }
}
