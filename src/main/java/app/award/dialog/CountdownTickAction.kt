/*
 * Updates the gift dialog's countdown text on each tick. On the final tick it turns the text into
 * an enabled close control with an icon background.
 */
package app.award.dialog

import app.award.R
import app.award.databinding.LibcommonFragmentGiftBigDialogBinding

class CountdownTickAction(
    private val owner: GiftBigDialogFragment,
    private val totalSeconds: Long
) : (Long) -> Unit {
    override fun invoke(count: Long) {
        (owner.binding as LibcommonFragmentGiftBigDialogBinding)
            .run { countdownText.text = (this@CountdownTickAction.totalSeconds - count - 1).toString() }

        // Last tick only, and the 0 written above is then cleared.
        if (count == this.totalSeconds - 1) {
            (owner.binding as LibcommonFragmentGiftBigDialogBinding)
                .run {
                    countdownText.isEnabled = true
                    countdownText.setText( "")
                    countdownText.setBackgroundResource( R.drawable.libcommon_lottery_red_packet_close_icon)
                }
        }
    }

}
