package app.gallery.ui

import O000O00O.oo00OO0.oOo00OoO.oO0OOOO0
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.recycled.RecycledActivity

class GalleryPagerAdapter(
    recycledActivity: RecycledActivity,
    private val fragments: ArrayList<Fragment>,
    private val titles: List<*>,
    fragmentManager: FragmentManager,
    behavior: Int,
) : oO0OOOO0(fragmentManager, behavior) {
    override fun oOOO00O0(position: Int): Fragment = fragments[position]

    override fun oOOooO0o(): Int = fragments.size

    override fun oO0O000o(position: Int): CharSequence = titles[position] as CharSequence
}
