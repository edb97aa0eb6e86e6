/*
 * Click handler that closes a red packet dialog with result code -2 and uses
 * dismissAllowingStateLoss, so the dialog still closes after the host's state is saved.
 */
package app.dialog.reward.listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketClickListener(val mDialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        mDialog.setResultCode(-2)
        mDialog.dismissAllowingStateLoss()
    }
}
