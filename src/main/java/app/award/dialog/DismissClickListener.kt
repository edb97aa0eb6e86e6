/*
 * On click, calls finish(-2) on the gift dialog and then dismisses it, allowing state loss, so
 * dismissal does not throw after the state has been saved.
 */
package app.award.dialog

import android.view.View

class DismissClickListener(private val dialog: GiftBigDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.finish(-2)
        dialog.dismissAllowingStateLoss()
    }

}
