/*
 * Dialog button handler that updates the Analytics timestamp with false, records a click for the
 * fragment, then closes the fragment's host activity with no transition animation.
 */
package app.charge.ui

import android.content.DialogInterface
import app.ads.view.EmptyScreenFragment as ChargeFragment
import app.base.ui.BaseActivity as ChargeActivity
import app.tracking.trackClick
import app.analytics2.Analytics

class DialogClickListener(@JvmField val fragment: ChargeFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        Analytics.updateTimestamp(false)
        trackClick(
            fragment,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 180)
        )
        // The safe cast makes the close step do nothing when the fragment is detached or hosted by
        // another activity type.
        val activity = fragment.activity as? ChargeActivity
        (activity)?.run {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
