/*
 * Click listener that navigates through RouterCore to a fixed route, then finishes the given
 * fragment's hosting activity.
 */
package app.cleanup.dialog.click

import android.view.View
import app.crypto.xor.StringDecoder
import app.routing.framework.launcher.api.RouterCore

class NavigateFinishClickListener(val fragment: CleanupGuideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterCore.getInstance().build(StringDecoder.decode(byteArrayOf(), 147)).navigation()
        fragment.requireActivity().finish()
    }

}
