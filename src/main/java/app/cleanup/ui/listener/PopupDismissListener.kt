/*
 * Resets the app manager tab view when a popup closes, picking tab index 1 or 0 from the action
 * string the listener was built with.
 */
package app.cleanup.ui.listener

import android.widget.PopupWindow
import app.cleanup.DrawableIds
import app.manager.AppManagerActivity

class PopupDismissListener(private val host: AppManagerActivity,private val action: String) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // An action matching neither string leaves the tab view unchanged.
        if (action == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 136)) {
            host.setTabView(DrawableIds.app_manager_pop_up, 1)
        } else if (action == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 149)) {
            host.setTabView(DrawableIds.app_manager_pop_up, 0)
        }
    }
}
