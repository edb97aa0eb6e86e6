/*
 * Returns the main screen to its top when clicked: if the app bar is offset and at least one tab
 * page exists, it scrolls the current page's list to position 0 and resets the bar's offset to
 * zero.
 */
package app.fenriza.fragment.listener

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import app.changebg.databinding.ChangeBgBackgroundBinding
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment

class ScrollToTopClickListener(
    val fragment: FenriZaFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val appBarContainer = (fragment.getBinding() as MagicFragmentMainBinding).appBarContainer
        val layoutParams = appBarContainer.layoutParams
        // This cast throws if the container is not a direct child of a CoordinatorLayout, and a
        // null or non-AppBarLayout behavior is skipped by the check below.
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            val appBarBehavior = behavior as AppBarLayout.Behavior
            // Scroll the current page's list back to the top and expand the app bar again
            if (appBarBehavior.topAndBottomOffset != 0 && fragment.getPendingFaces().size > 0) {
                ((fragment.getPendingFaces().get(fragment.unusedCounter) as MagicTabFragment).getBinding() as ChangeBgBackgroundBinding).recyclerView.scrollToPosition(0)
                // Setting the offset directly moves the bar at once, without a fling or animation.
                appBarBehavior.setTopAndBottomOffset(0)
            }
        }
    }
}
