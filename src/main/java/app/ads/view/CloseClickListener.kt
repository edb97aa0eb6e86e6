/*
 * Dialog button handler that records a click, then closes the fragment's host activity, but only
 * when that activity is a BaseActivity.
 */
package app.ads.view

import android.content.DialogInterface
import app.analytics2.Analytics
import app.base.ui.BaseActivity
import app.crypto.xor.StringDecoder
import app.tracking.trackClick

internal class CloseClickListener(
    val fragment: EmptyScreenFragment
) : DialogInterface.OnClickListener {

    override fun onClick(currentDialog: DialogInterface?, which: Int) {
        Analytics.updateTimestamp(false)
        trackClick(
            fragment, StringDecoder.decode(byteArrayOf(), 109)
        )
        val activity = fragment.activity
        if (activity is BaseActivity) {
            activity.finish()
            // Passing 0 for both animations straight after finish() closes the screen with no exit
            // transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
