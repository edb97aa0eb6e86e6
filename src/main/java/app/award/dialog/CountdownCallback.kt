/*
 * Called with each tick count, it writes the remaining ticks into the countdown label and, on the
 * final tick, enables the label and swaps its text for an icon.
 */
package app.award.dialog

import app.common.lib.core.R
import app.award.databinding.CountdownDialogBinding

class CountdownCallback(
    private val holder: CountdownDialogFragment,
    private val totalCount: Long
) : (Long) -> Unit {
    override fun invoke(count: Long) {
        (holder.binding as CountdownDialogBinding).tvCountdown.text = (totalCount - count - 1).toString()
        if (count == totalCount - 1) {
            // Countdown finished: the label becomes an enabled close button
            (holder.binding as CountdownDialogBinding).tvCountdown.apply {
                isEnabled = true
                text = ""
                setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
            }
        }
    }
}
