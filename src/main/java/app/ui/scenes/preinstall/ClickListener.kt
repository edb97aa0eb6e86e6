/*
 * Reacts to a click on the pre-install screen by sending one event with the session headers and
 * handing a true result to the pending callback.
 */
package app.ui.scenes.preinstall

import app.util.text.codec.StringCodec
import android.view.View
import app.lifecycle2.EventDispatcher

class ClickListener(val fragment: PreAppInstallFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.run {
			// Copied so the added header stays out of the view model's shared map.
			val headers = viewModel.sessionHeaders.toMutableMap()
			headers[StringCodec.decode(byteArrayOf(), 18)] = StringCodec.decode(byteArrayOf(), 236)
			val bs = byteArrayOf()
			for (i in 16 downTo 1) {
				bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
			}
			bs[0] = (bs[0].toInt() xor 73).toByte()
			EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), headers)
			pendingFragments?.acceptPair(fragment, true)
			// Cleared after use, so a second click finds null and skips the callback.
			pendingFragments = null
		}
	}

}
