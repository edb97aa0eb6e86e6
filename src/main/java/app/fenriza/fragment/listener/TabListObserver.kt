/*
 * Rebuilds the fragment's tabs each time the observed title list changes. It builds one
 * MagicTabFragment per title into pendingFaces, installs a TabPageAdapter that serves them,
 * attaches a TabLayoutMediator and adds a TabSelectListener.
 */
package app.fenriza.fragment.listener

import android.os.Bundle
import app.crypto.xor.StringDecoder
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment
import androidx.lifecycle.Observer
import app.crypto.text.TextDecoder

// 配置 TabLayout 与 ViewPager2 的绑定
class TabListObserver<T>(private val fragment: FenriZaFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The observed value must be a list of titles. Any other type fails this cast.
        val titles = t as List<String>
        // Clearing first keeps pendingFaces aligned with titles, so position i holds the page for
        // title i.
        fragment.pendingFaces.clear()
        titles.forEachIndexed { index, title ->
            val bundle = Bundle().apply {
                putString(TextDecoder.decode(byteArrayOf(), 253), title)
                putInt(StringDecoder.decode(byteArrayOf(), 167), index)
            }
            fragment.pendingFaces.add(MagicTabFragment().apply { arguments = bundle })
        }
        // pendingFaces is filled before this point because the adapter reads it by position.
        fragment.pagerAdapter = TabPageAdapter(this.fragment, titles, this.fragment)
        fragment.binding.viewPager.run {
            offscreenPageLimit = 1
            isSaveEnabled = false
            adapter = fragment.pagerAdapter
        }
        TabLayoutMediator(this.fragment.binding.tabLayout, fragment.binding.viewPager, true, true, TabConfigurator(fragment, titles)).attach()
        fragment.binding.tabLayout.run {
            // Every change adds one more listener. Earlier ones are not removed here.
            addOnTabSelectedListener(TabSelectListener(this@TabListObserver.fragment))
            // getTabAt(0) returns null when the title list is empty.
            fragment.updateTabStyle(getTabAt(0), true)
        }
    }
}
