/*
 * Turns a click on its view into onBackClick on the toolbar's listener, doing nothing when no
 * listener is set.
 */
package app.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarPrimaryClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        toolbar.mToolbarListener?.onBackClick()
    }
}
