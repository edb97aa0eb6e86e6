package core.fragment.transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

typealias FragmentHost = FragmentManager

/** One fragment transaction on [fm], opened at once, built up by the callers and committed by [commit]. */
class FragmentSwitcher(fm: FragmentManager) {
    private val transaction = fm.beginTransaction()

    fun attach(fragment: Fragment) {
        transaction.attach(fragment)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    fun commit(): Int = transaction.commit()
}
