/*
 * Shows the red packet close button once the countdown reaches its final tick, totalSeconds - 1.
 * Null or earlier counts change nothing.
 */
package app.award.dialog

import android.view.View
import app.award.databinding.RedPacketCloseBinding

class RevealOnFinishAction(
    private val owner: LotteryRedPacketFragment,
    private val totalSeconds: Long
) : (Long?) -> Unit {

    override fun invoke(count: Long?) {
        if (count == this.totalSeconds - 1) {
            with(owner) {
                (binding as RedPacketCloseBinding).closeButton.visibility = View.VISIBLE
            }
        }
    }

}
