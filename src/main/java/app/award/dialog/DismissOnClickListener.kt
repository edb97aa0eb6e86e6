/*
 * Click handler that sets result code -2 on the GiftBigDialogFragment and dismisses it.
 */
package app.award.dialog

import android.view.View

class DismissOnClickListener(val fragment: GiftBigDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
