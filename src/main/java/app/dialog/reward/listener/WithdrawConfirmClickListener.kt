/*
 * On click, decrypts a label and reads the withdraw dialog's confirm button text, then logs an
 * event and dismisses the dialog. Every click takes this same path whatever the button says.
 */
package app.dialog.reward.listener

import android.view.View
import app.lifecycle2.EventDispatcher
import com.mc.cpyr.lib_common.databinding.AdContainer
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import text.cipher.StringCipher

class WithdrawConfirmClickListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val label = StringCipher.decrypt(byteArrayOf(), 68)
        val confirmButton = (dialog.binding as AdContainer).btnConfirm
        // The result of this comparison is not used
        label == confirmButton.text
        EventDispatcher.instance.logMessage(StringCipher.decrypt(byteArrayOf(), 204))
        dialog.dismiss()
    }
}
