package app.clean.ui.tab

import androidx.fragment.app.Fragment
import support.fragment.pager.FragmentHost
import support.fragment.pager.FragmentPagerAdapter

class PopupFragmentAdapter(private val fragments: MutableList<Fragment>,
                           fm: FragmentHost
) : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
