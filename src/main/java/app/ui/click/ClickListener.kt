/*
 * On click, passes this row's position to the adapter's checkListener, if one is set.
 */
package app.ui.click

import android.view.View

class ClickListener(val host: AppManagerAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.checkListener?.onItemChecked(position)
    }
}
