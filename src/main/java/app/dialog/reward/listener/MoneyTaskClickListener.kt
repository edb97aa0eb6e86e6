/*
 * Logs an event and then dismisses the money-task dialog when the bound view is clicked; the
 * clicked view is ignored.
 */
package app.dialog.reward.listener

import android.view.View
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

class MoneyTaskClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 43))
        dialog.dismiss()
    }
}
