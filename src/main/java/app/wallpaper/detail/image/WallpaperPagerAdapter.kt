package app.wallpaper.detail.image

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

/**
 * Pager adapter whose pages are taken from the tab list of the given [WallpaperFragment].
 */
class WallpaperPagerAdapter(private val fragment: WallpaperFragment, private val fragments: List<Fragment>, host: Fragment) : FragmentStateAdapter(host.getChildFragmentManager(), host.getLifecycle()) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragment.tabList.get(position) as Fragment
    }
}
