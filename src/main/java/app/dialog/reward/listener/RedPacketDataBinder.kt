/*
 * Observes the given LiveData with the dialog's view lifecycle, so updates stop when the view is
 * destroyed.
 */
package app.dialog.reward.listener

import androidx.lifecycle.LiveData
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDataBinder(val dialog: RedPacketDialog) : (LiveData<*>) -> Unit {
    override fun invoke(conf: LiveData<*>) {
        conf.observe(dialog.viewLifecycleOwner, RedPacketObserver<Any?>(this))
    }
}
