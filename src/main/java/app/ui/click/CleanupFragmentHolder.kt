package app.ui.click

import O000O00O.oo00OO0.oOo00OoO.oO0OOOO0
import O000O00O.oo00OO0.oOo00OoO.oo0o00oo_2
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.ArrayList

class CleanupFragmentHolder(fragmentHost: oo0o00oo_2, private val fragments: ArrayList<Fragment>) : oO0OOOO0(fragmentHost) {
    // Fragment most recently set as the primary item
    private lateinit var currentFragment: Fragment

    override fun oOOO00O0(position: Int): Fragment {
        return fragments[position]
    }

    override fun oOOooO0o(): Int {
        return fragments.size
    }

    override fun oooO00Oo(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as Fragment
        super.oooO00Oo(container, position, obj)
    }

    fun getCurrentFragment(): Fragment {
        return currentFragment
    }
}
