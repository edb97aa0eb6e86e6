/*
 * Click handler for an ad toggle button. Each press sends one of two tracker events depending on
 * whether the controller is enabled. It then either reloads the controller, or updates the button
 * through the controller and disables the button.
 */
package app.ads.view

import android.view.View
import android.widget.ImageView
import app.charge.ui.AdController
import app.analytics2.AppKeys

internal class ToggleClickListener(
    val controller: AdController, val button: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (controller.isEnabled) {
            val tracker = AppKeys.tracker()
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 186).toByte()
            tracker.dispatch(String(bs, Charsets.UTF_8))

            controller.reload()
        } else {
            val tracker = AppKeys.tracker()
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 203).toByte()
            tracker.dispatch(String(bs, Charsets.UTF_8))

            controller.updateState(button, 2, 0)

            // This handler never re-enables the button. In this package, DismissEnableListener is
            // what sets isEnabled back to true.
            button.isEnabled = false
        }
    }
}
