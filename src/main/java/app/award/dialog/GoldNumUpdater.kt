/*
 * A Runnable that reads total from the wrapped dialog and, when run, shows it in the gold view of
 * the dialog's AwardDialogBinding.
 */
package app.award.dialog

import app.award.dialog.LscLayoutBatChaKlContainerBinding as AwardDialogFragment

import app.award.databinding.AwardDialogBinding

class GoldNumUpdater(private val dialog: AwardDialogFragment) :  Runnable {
    override fun run() {
        val total = dialog.total
        with(dialog as AwardDialogFragment)
        {
            (binding as AwardDialogBinding).goldView.setGoldNum(total)
        }
    }
}
