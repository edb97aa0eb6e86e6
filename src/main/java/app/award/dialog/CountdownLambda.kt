/*
 * Per-tick callback that shows the remaining count in countdownText; on the last tick it clears
 * the text and shows the hint view.
 */
package app.award.dialog

import android.view.View

class CountdownLambda(private val fragment: PhraseWrongTipsDialog,
                      private val count: Long) : (Long) -> Unit {

    override fun invoke(long: Long) {
        // With count 4, ticks 0 to 3 show 3, 2, 1 and 0, and the 0 is blanked at once.
        fragment.binding.countdownText.text = (count - long - 1).toString()
        if (long == count - 1) {
            fragment.binding.countdownText.text = ""
            fragment.binding.hintView.visibility = View.VISIBLE
        }
    }

}
