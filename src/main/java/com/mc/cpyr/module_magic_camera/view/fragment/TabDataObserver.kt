package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import com.mc.cpyr.module_magic_camera.R

/**
 * Puts a tab for each template type name on the home page's tab bar, none selected yet: the selected style
 * ([FenriZaFragment.setTabSelected]) is set as the user picks a tab.
 */
class TabDataObserver(private val fragment: FenriZaFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        val tabLayout = fragment.dataBinding.tabLayout
        tabLayout.removeAllTabs()
        value.forEach { title ->
            val textView = LayoutInflater.from(tabLayout.context).inflate(R.layout.magic_camera_tab_select, tabLayout, false) as TextView
            textView.tag = textView
            textView.text = title
            tabLayout.addTab(tabLayout.newTab().setCustomView(textView).setText(title), false)
        }
    }
}
