/*
 * Feeds ViewPager2 with the page fragments held by BgMainFragment, counting pages from its titles
 * and creating each page from its items.
 */
package app.changebg.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class MainPagerAdapter(
    val fragment: BgMainFragment,
    activity: FragmentActivity
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    override fun getItemCount(): Int {
        // The count comes from titles while pages come from items, so both lists need the same
        // length.
        return fragment.titles.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragment.items[position]
    }

    // Ids follow the page fragments, so a reloaded list replaces the pages that were made before
    override fun getItemId(position: Int): Long = fragment.items[position].hashCode().toLong()

    /**
     * FragmentStateAdapter keeps a saved page only when some fragment in items still hashes to its
     * id.
     */
    override fun containsItem(itemId: Long): Boolean = fragment.items.any { it.hashCode().toLong() == itemId }
}
