/*
 * Click handler that logs an event through EventDispatcher and then closes the withdraw cash
 * dialog with a plain dismiss, setting no result code.
 */
package app.dialog.reward.listener

import android.view.View
import text.cipher.StringCipher
import app.lifecycle2.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCashClickListener(val myDialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.logMessage(StringCipher.decrypt(byteArrayOf(), 74))
        myDialog.dismiss()
    }
}
