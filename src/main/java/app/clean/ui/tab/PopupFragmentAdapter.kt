/*
 * Supplies pages to a ViewPager from the given fragment list; each position indexes straight into
 * the list, and the page count follows its size.
 */
package app.clean.ui.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PopupFragmentAdapter(private val fragments: MutableList<Fragment>,
                           fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
