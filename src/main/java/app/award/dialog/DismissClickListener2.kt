/*
 * Click handler that passes -2 to the red-packet fragment's deliverResult, then dismisses it, even
 * after state is saved.
 */
package app.award.dialog

import android.view.View

class DismissClickListener2(val fragment: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.deliverResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
