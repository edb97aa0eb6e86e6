/*
 * Click handler that sets result code -2 on the CountdownDialogFragment and dismisses it.
 */
package app.award.dialog

import android.view.View

class FragmentDismissClickListener(val fragment: CountdownDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
