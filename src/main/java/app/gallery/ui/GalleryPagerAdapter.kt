/*
 * A FragmentPagerAdapter over index-aligned lists of fragments and titles. The page count comes
 * only from the fragment list.
 */
package app.gallery.ui

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.recycled.RecycledActivity

class GalleryPagerAdapter(
    recycledActivity: RecycledActivity,
    private val fragments: List<Fragment>,
    private val titles: List<*>,
    fragmentManager: FragmentManager,
    behavior: Int,
) : FragmentPagerAdapter(fragmentManager, behavior) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Titles needs at least as many entries as fragments, each a CharSequence; otherwise the
     * lookup or the cast throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position] as CharSequence
}
