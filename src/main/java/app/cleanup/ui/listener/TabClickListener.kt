/*
 * On a click it logs a screen event, then uninstalls the selected apps on the page currently
 * shown.
 */
package app.cleanup.ui.listener

import android.view.View
import app.analytics.EventTracker
import app.manager.AppManagerActivity
import app.cleanup.main.manager.ui.size.AdLoader as AppSizeFragment

class TabClickListener (private val host: AppManagerActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventTracker.logScreen(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 250))
        val currentFragment = host.pagerAdapter?.getCurrentFragment()
        // The usage page maps to adapter 1 and the size page to adapter 2. Any other page,
        // including none, maps to adapter 3. A null adapter entry skips the call.
        if (currentFragment is AppUsageFragment) {
            host.viewModel.adapters[1]?.uninstallSelected()
        } else if (currentFragment is AppSizeFragment) {
            host.viewModel.adapters[2]?.uninstallSelected()
        } else {
            host.viewModel.adapters[3]?.uninstallSelected()
        }
    }
}
