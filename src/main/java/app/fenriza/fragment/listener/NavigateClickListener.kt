/*
 * Click handler that logs a message and then calls navigateWithParam with the fragment's context
 * and two decoded strings.
 */
package app.fenriza.fragment.listener

import android.view.View
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.permission.request.navigateWithParam
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment
import app.crypto.text.TextDecoder

// 点击后记录事件并跳转
class NavigateClickListener(private val fragment: FenriZaFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 63))
        // requireContext throws if the fragment is detached. In that case the event has already
        // been logged before the failure.
        navigateWithParam(fragment.requireContext(), StringDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 55))
    }
}
