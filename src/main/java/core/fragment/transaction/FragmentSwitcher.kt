package core.fragment.transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

typealias FragmentHost = FragmentManager

/** One fragment transaction on [fm], opened at once, built up by the callers and committed by [commit]. */
class FragmentSwitcher(fm: FragmentManager) {
    private val transaction = fm.beginTransaction()

    fun attach(fragment: Fragment) {
        transaction.attach(fragment)
    }

    /** The transition style of the transaction (a `FragmentTransaction.TRANSIT_*` value). */
    var transition: Int = FragmentTransaction.TRANSIT_NONE
        set(value) {
            field = value
            transaction.setTransition(value)
        }

    /** Adds [fragment] in the container [containerId]; [op] is the transaction's command, 1 being an add. */
    fun add(containerId: Int, fragment: Fragment, tag: String?, op: Int) {
        if (op == 1) transaction.add(containerId, fragment, tag)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    fun commit(): Int = transaction.commit()
}
