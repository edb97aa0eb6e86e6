/*
 * Handles a click by asking the AdController whether it is ready. If it is, the listener logs one
 * message and starts the controller; if not, it logs another message, has the controller update
 * the icon with the values 2 and 0, and disables the icon. Each log message is rebuilt from its
 * byte array on every click.
 */
package app.charge.ui

import android.view.View
import android.widget.ImageView
import app.analytics2.AppKeys
import app.charge.ui.AdController
import runtime.text.CharsetConstants

class ToggleClickListener(
    val toggle: AdController,
    val icon: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (toggle.isReady()) {
            AppKeys.createCacheEntry()
                .log(decode(byteArrayOf(-79, -48, -92, -48, -75, -57, -66, -3, -107, -12, -122, -31, -124, -41, -76, -58, -93, -58, -88, -120, -37, -66, -54, -66, -41, -71, -34, -83, -3, -110, -30, -62, -90, -49, -68, -47, -72, -53, -72), 211))
            toggle.start()
        } else {
            AppKeys.createCacheEntry()
                .log(decode(byteArrayOf(-24, -119, -3, -119, -20, -98, -25, -92, -52, -83, -33, -72, -35, -114, -19, -97, -6, -97, -15, -47, -126, -25, -109, -25, -114, -32, -121, -12, -92, -53, -69, -101, -24, -128, -17, -104), 138))
            toggle.updateIcon(icon, 2, 0)
            icon.isEnabled = false
        }
    }

    // Undoes the chained XOR: each byte is XORed with its predecessor, the first one with the key.
    private fun decode(bytes: ByteArray, key: Int): String {
        // The loop runs from the end down to index 1, so each byte is XORed with its neighbour
        // before that neighbour is itself decoded.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it takes the key instead.
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, CharsetConstants.DEFAULT_CHARSET)
    }
}
