/*
 * Handles a click on the card screen's close view: it logs a decoded event name, closes the ad
 * controller, then shows an alert dialog whose title, message and button labels come from
 * StringDecoder, with a positive listener bound to the host fragment.
 */
package app.ads.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ad.loader.core.R
import app.analytics2.AppKeys
import app.charge.ui.AdController
import app.crypto.xor.StringDecoder
import app.ads.view.CloseClickListener as PositiveButtonListener
import app.ads.view.NoopClickListener as NegativeButtonListener

class CardCloseHandler(val host: EmptyScreenFragment) : AdController.Binder {
    override fun bind(view: View, controller: AdController) {
        view.findViewById<View>(R.id.pw_item_close_cardscreen).setOnClickListener {
            // XOR-decode the string in place, last byte first
            val bytes = ByteArray(1)
            // Runs from the last byte down to index 1, so each byte is XORed with its earlier
            // neighbour before that neighbour changes.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (88 xor bytes[0].toInt()).toByte()
            AppKeys.createStorageEntry().log(String(bytes, Charsets.UTF_8))
            controller.close()
            // requireContext throws if the host fragment is no longer attached.
            val builder = AlertDialog.Builder(host.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(StringDecoder.decode(byteArrayOf(), 176))
            builder.setMessage(StringDecoder.decode(byteArrayOf(), 207))
            builder.setPositiveButton(StringDecoder.decode(byteArrayOf(), 243), PositiveButtonListener(host))
            builder.setNegativeButton(StringDecoder.decode(byteArrayOf(), 193), NegativeButtonListener)
            builder.create().show()
        }
    }
}
