/*
 * Contract for a fragment container that reports readiness and attachment, delivers a Boolean
 * result, and looks up fragments.
 */
package app.nav.fragment

import androidx.fragment.app.Fragment
import app.func.Consumer

interface FragmentHost {
    fun isReady(): Boolean

    fun isVisible(): Boolean = false

    fun observeResult(findElement: Consumer<Boolean>)

    val isAttached: Boolean

    fun findFragment(titleResId: Int, bundle: String): Fragment?
}
