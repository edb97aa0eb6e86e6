/*
 * Each time the observed value changes, rebuilds the fragment's tab pages from a list of keys, one
 * WallpaperTabFragment per key with the key placed in its arguments Bundle. It then puts a new
 * pager adapter on the view pager, links the tab layout to the pager through TabLayoutMediator
 * with the same keys as titles, adds a tab selection listener and updates the first tab as
 * selected.
 */
package app.wallpaper.detail.image

import android.os.Bundle
import androidx.lifecycle.Observer
import app.camera.image.ImageCacheAccess
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class WallpaperPagesObserver<T>(val fragment: WallpaperFragment) : Observer<T> {

    override fun onChanged(pages: T) {
        // One list feeds both pages and titles, so tab i and page i share a key.
        val list = pages as MutableList<String>
        val imageCache = ImageCacheAccess.getImageCache()
        imageCache.update(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 22))
        // Clearing first leaves only the pages built from this emission.
        fragment.tabList.clear()
        list.forEach {
            fragment.tabList.add(
                it.let { key ->
                    WallpaperTabFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 91),
                                key
                            )
                        }
                    }
                }
            )
        }
        val pagerAdapter =
            WallpaperPagerAdapter(fragment, fragment.tabList, fragment)
        fragment.binding.viewPager.offscreenPageLimit = 1
        fragment.binding.viewPager.isSaveEnabled = false
        fragment.binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(
            fragment.binding.tabLayout,
            fragment.binding.viewPager,
            true,
            true,
            TabTitleConfigurator(list)
        )
            .attach()
        fragment.binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(fragment))
        // getTabAt(0) returns null when the key list is empty.
        fragment.updateTab(fragment.binding.tabLayout.getTabAt(0), true)
    }
}
