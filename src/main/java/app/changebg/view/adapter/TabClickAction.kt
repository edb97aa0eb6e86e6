/*
 * Click handler that reloads backgrounds only when the fragment's network tip check returns true.
 */
package app.changebg.view.adapter

import android.view.View
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class TabClickAction(val fragment: BgMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.updateNetworkTip()) {
            fragment.mainViewModel.loadBackgrounds()
        }
    }
}
