/*
 * Gives each tab that a TabLayoutMediator builds an inflated custom view whose text view shows the
 * title at the same position.
 */
package app.fenriza.fragment.listener

import android.widget.TextView
import com.camera.app.magic.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment

class TabConfigurator(
    val fragment: FenriZaFragment,
    val tabTitles: List<CharSequence>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // With a null parent, the layout attributes on the inflated root are ignored.
        val view = fragment.getLayoutInflater().inflate(R.layout.magic_camera_tab_select2, null)
        val textView = view.findViewById<TextView>(R.id.text)
        // The text view is kept as the view's tag so it can be reached without another
        // findViewById.
        view.tag = textView
        // tabTitles needs an entry for every tab position, or this indexing throws.
        textView.text = tabTitles[i]
        tab.setCustomView(view)
        tab.text = tabTitles[i]
    }
}
