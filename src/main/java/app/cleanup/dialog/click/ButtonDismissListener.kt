/*
 * Each click tells the confirm dialog's listener, if one is set, and then dismisses the dialog.
 */
package app.cleanup.dialog.click

import android.view.View

class ButtonDismissListener(
    val dialog: CleanupConfirmDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }
}
