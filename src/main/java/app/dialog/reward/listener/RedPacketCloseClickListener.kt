/*
 * On click, sets result code -2 on the red-packet dialog and dismisses it, allowing state loss.
 */
package app.dialog.reward.listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketCloseClickListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
