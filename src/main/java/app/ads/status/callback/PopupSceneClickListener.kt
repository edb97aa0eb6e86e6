/*
 * Handles a tap on a popup scene by dispatching a decoded event name with the session headers,
 * then logging the user out.
 */
package app.ads.status.callback

import android.view.View
import app.lifecycle2.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupSceneClickListener(@JvmField val fragment: PopupScenesFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // XOR-chained decoding of the event name
        val bs = byteArrayOf()
        // Runs from the end down, so each byte is XORed with its still-encoded predecessor.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (124 xor bs[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(bs, Charsets.UTF_8),
            fragment.viewModel.sessionHeaders
        )
        // requireActivity() throws if the fragment is detached, after the event was already sent.
        fragment.viewModel.logout(fragment.requireActivity())
    }
}
