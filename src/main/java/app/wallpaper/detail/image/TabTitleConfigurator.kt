/*
 * Supplies tab titles to TabLayoutMediator, using the string at each tab's position in keys as its
 * text.
 */
package app.wallpaper.detail.image

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(val keys: MutableList<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Generates a text for each tab item
        tab.text = keys[position]
    }
}
