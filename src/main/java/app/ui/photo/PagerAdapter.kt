/*
 * Supplies two pager pages, a photo page at position 0 and a model picture page at 1, building a
 * new fragment each time the pager asks.
 */
package app.ui.photo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.camera.preview.ModelPictureFragment
import app.camera.preview.PhotoFragment

class PagerAdapter(activity:FragmentActivity):FragmentStateAdapter(activity.supportFragmentManager,activity.lifecycle){

    val fragments:Map<Int,() -> Fragment> = mapOf(
        0 to { PhotoFragment() },
        1 to { ModelPictureFragment() }
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside the map's keys throws IndexOutOfBoundsException.
        return fragments[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

}
