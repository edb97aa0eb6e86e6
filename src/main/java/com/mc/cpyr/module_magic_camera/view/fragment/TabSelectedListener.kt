/*
 * Forwards tab selection changes to FenriZaFragment.setTabSelected with true or false. Reselecting
 * a tab does nothing, so its selected style stays.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import com.google.android.material.tabs.TabLayout

/** Restyles the tabs on selection. */
class TabSelectedListener(private val fragment: FenriZaFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.setTabSelected(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.setTabSelected(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
