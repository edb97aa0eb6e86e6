/*
 * On click, calls finish(-2) on the countdown dialog and then dismisses it, allowing state loss.
 */
package app.award.dialog

import android.view.View

class CloseClickListener(private val dialog: CountdownDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.finish(-2)
        dialog.dismissAllowingStateLoss()
    }

}
