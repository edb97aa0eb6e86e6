package app.storage.prefs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Puts a fragment into a container: shows it again if it is already there, else adds it (under the tag, if any).
object FragmentHelper {

    fun showOrAddFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        val transaction = fm.beginTransaction()
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(containerId, fragment, tag.ifEmpty { null })
        transaction.commitAllowingStateLoss()
    }

    fun addFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        showOrAddFragment(fm, fragment, containerId, tag)
}
