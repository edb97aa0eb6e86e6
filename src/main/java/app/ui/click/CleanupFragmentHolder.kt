/*
 * Pager adapter that serves a fixed list of fragments by index and remembers whichever fragment
 * the pager last made primary, so callers can reach the visible page.
 */
package app.ui.click

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.ArrayList

class CleanupFragmentHolder(fragmentHost: FragmentManager, private val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fragmentHost) {
    // Fragment most recently set as the primary item
    private lateinit var currentFragment: Fragment

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as Fragment
        super.setPrimaryItem(container, position, obj)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the pager has called
     * setPrimaryItem at least once.
     */
    fun getCurrentFragment(): Fragment {
        return currentFragment
    }
}
