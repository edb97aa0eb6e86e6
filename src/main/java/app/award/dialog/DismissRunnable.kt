/*
 * Runnable that sets result code -2 on the given AwardDialogFragment and then dismisses it.
 */
package app.award.dialog

import app.award.dialog.LscLayoutBatChaKlContainerBinding as AwardDialogFragment

class DismissRunnable(val dialog: AwardDialogFragment) : Runnable {

    override fun run() {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
