/*
 * Per-tick callback that shows the remaining count in actionText; on the last tick it re-enables
 * actionText, clears it and shows the hint view.
 */
package app.award.dialog

import app.award.dialog.LscLayoutBatChaKlContainerBinding as AwardDialogFragment

import android.view.View

class TextCountdownLambda(private val fragment: AwardDialogFragment,
                          private val count: Long) : (Long) -> Unit {

    override fun invoke(long: Long) {
        // With count 4, ticks 0 to 3 show 3, 2, 1 and 0, and the final 0 is cleared at once.
        fragment.binding.actionText.text = (count - long - 1).toString()
        if (long == count - 1) {
            fragment.binding.actionText.isEnabled = true
            fragment.binding.actionText.text = ""
            fragment.binding.hintView.visibility = View.VISIBLE
        }
    }

}
