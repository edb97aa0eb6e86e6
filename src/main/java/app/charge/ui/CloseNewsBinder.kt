/*
 * Wires the close control of an ad view. The label gets decoded text. A tap logs an event,
 * dismisses the ad through its AdController, then shows a confirmation dialog. That dialog's
 * positive button goes to DialogClickListener with the fragment, and its negative button does
 * nothing.
 */
package app.charge.ui

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.R.id as SceneResIds
import app.ad.loader.core.R.style as ThemeResIds
import app.ads.view.EmptyScreenFragment as ChargeFragment
import app.analytics2.AppKeys
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder

class CloseNewsBinder(private val fragment: ChargeFragment) : AdController.ViewBinder {

    override fun bindView(view: View, adController: AdController) {
        val closeView = view.findViewById<TextView>(SceneResIds.pw_item_close_news)
        closeView.setText(TextDecoder.decode(byteArrayOf(), 152))
        closeView.setOnClickListener {
            // Report the click, then ask for confirmation
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (101 xor bytes[0].toInt()).toByte()
            AppKeys.createCacheEntry().log(String(bytes, Charsets.UTF_8))
            adController.dismiss()
            // requireContext throws if the fragment is no longer attached, so the dialog can only
            // open while it is attached.
            val context = fragment.requireContext()
            val dlg = AlertDialog.Builder(context, ThemeResIds.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(TextDecoder.decode(byteArrayOf(), 219))
                .setMessage(TextDecoder.decode(byteArrayOf(), 61))
                .setPositiveButton(
                    StringDecoder.decode(byteArrayOf(), 8),
                    DialogClickListener(
                        fragment
                    )
                )
                .setNegativeButton(TextDecoder.decode(byteArrayOf(), 67), NoOpClickListener)
                .create()
            dlg.show()
            // getButton returns null until the dialog has been shown, so the button colours must
            // be set after show().
            dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }

    }
}
