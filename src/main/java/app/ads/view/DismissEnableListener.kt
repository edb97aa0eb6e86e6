/*
 * Popup dismiss handler that sends a tracker event and then re-enables the given button after a
 * short delay.
 */
package app.ads.view

import android.widget.ImageView
import android.widget.PopupWindow
import app.analytics2.AppKeys

internal class DismissEnableListener(
    val button: ImageView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val tracker = AppKeys.tracker()
        val bs = ByteArray(1)
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 35).toByte()
        tracker.dispatch(String(bs, Charsets.UTF_8))

        // Re-enabling is posted to run 200 ms later rather than done at once.
        button.postDelayed(
            {
                button.isEnabled = true
            },
            200L
        )
    }
}
