/*
 * TabLayoutMediator calls this to label each tab with the title at its position, so titles must
 * cover every page index.
 */
package app.changebg.view.adapter

import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class TabConfigStrategy(val fragment: BgMainFragment) : TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.titles[position]
    }
}
