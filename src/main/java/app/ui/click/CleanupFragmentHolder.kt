package app.ui.click

import androidx.fragment.app.FragmentPagerAdapter as oO0OOOO0
import androidx.fragment.app.FragmentManager as oo0o00oo_2
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.ArrayList

class CleanupFragmentHolder(fragmentHost: oo0o00oo_2, private val fragments: ArrayList<Fragment>) : oO0OOOO0(fragmentHost) {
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

    fun getCurrentFragment(): Fragment {
        return currentFragment
    }
}
