/*
 * Serves pager pages from FenriZaFragment.pendingFaces and uses the title list only for the page
 * count. The host fragment supplies the child FragmentManager and the lifecycle.
 */
package app.fenriza.fragment.listener

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment

// ViewPager2 适配器
class TabPageAdapter(private val fragment: FenriZaFragment, private val fragments: List<String>, hostFragment: Fragment) : FragmentStateAdapter(hostFragment.childFragmentManager, hostFragment.lifecycle) {
    override fun getItemCount(): Int = fragments.size
    /**
     * A position beyond pendingFaces throws IndexOutOfBoundsException. The two lists must
     * therefore have the same length.
     */
    override fun createFragment(position: Int): Fragment = fragment.pendingFaces[position]
}
