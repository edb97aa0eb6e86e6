/*
 * On popup dismissal, resets the CleanTabView's expand icon, if present, to the white downward
 * arrow.
 */
package app.clean.ui.tab

import android.widget.PopupWindow
import app.clean.R

class DismissBackgroundListener(val popup: CleanTabView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val expandIcon = popup.expandIcon
        expandIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }
}
