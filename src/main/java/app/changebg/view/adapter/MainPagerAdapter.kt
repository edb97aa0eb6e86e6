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
        return fragment.titles.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragment.items[position]
    }
}
