/*
 * Function object called with an unread count. It logs the count through DebugLog under a decoded
 * tag and prefix, then sets the view model's selectedState to true whatever the count is.
 */
package app.notify.actions

import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment

/**
 * 数量变化时刷新选中状态
 */
class NotifySwitchLambda(val fragment: NotifyContentFragment) : (Int) -> Unit {

    override fun invoke(countUnread: Int) {
        // The count is appended to the decoded prefix as text, so a count of 3 adds "3" at the
        // end.
        DebugLog.logInfo(ByteStringDecoder.decode(byteArrayOf(), 154), ByteStringDecoder.decode(byteArrayOf(), 12) + countUnread)
        fragment.modelOf().selectedState.value = true
    }

}
