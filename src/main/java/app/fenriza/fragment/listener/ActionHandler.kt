/*
 * Shows or hides the main fragment's button from the app bar's scroll offset, so the button
 * appears only after the bar has collapsed more than 1000 pixels.
 */
package app.fenriza.fragment.listener

import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment

class ActionHandler(
    val fragment: FenriZaFragment
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * The offset is 0 when the bar is fully expanded and goes negative as it collapses, so an
     * offset of -1200 shows the button while -1000 or -500 hides it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // The button only shows once the app bar has scrolled past the threshold
        if (i < -1000) {
            val button = (fragment.getBinding() as MagicFragmentMainBinding).button
            button.setVisibility(0)
        } else {
            val button = (fragment.getBinding() as MagicFragmentMainBinding).button
            button.setVisibility(4)
        }
    }
}
