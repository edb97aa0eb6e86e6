package app.ui.tabs.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.tabs.base.BaseTabItem

/**
 * Pages of the main tab shell: one page a tab item, showing the item's fragment.
 */
class TabPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val items: MutableList<BaseTabItem> = mutableListOf()

    fun update(list: List<BaseTabItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = items[position].getFragment()

    override fun getCount(): Int = items.size
}
