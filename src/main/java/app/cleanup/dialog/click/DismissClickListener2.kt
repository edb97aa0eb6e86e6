/*
 * Click listener that dismisses the given CleanupConfirmDialog on any click.
 */
package app.cleanup.dialog.click

import android.view.View

class DismissClickListener2(private val owner: CleanupConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.dismiss()
    }
}
