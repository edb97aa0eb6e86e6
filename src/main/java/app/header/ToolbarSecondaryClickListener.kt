/*
 * Turns a click on its view into onWalletClick on the toolbar's listener, doing nothing when no
 * listener is set.
 */
package app.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarSecondaryClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        toolbar.mToolbarListener?.onWalletClick()
    }
}
