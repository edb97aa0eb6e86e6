/*
 * Contract for a navigation host: lifecycle hooks (create, resume, active state, destroy) plus
 * operations that navigate to or open a NavEntry and push, pop or remove AdLoadRequest items.
 */
package app.model.pair

import android.content.Context
import app.ad.slot.model.AdLoadRequest

interface NavHost {
    fun onCreate()
    fun onResume()
    fun setActive(active: Boolean)
    fun onDestroy()

    fun navigateTo(context: Context?, entry: NavEntry?)

    fun pushTo(context: Context?, request: AdLoadRequest?)

    fun popTo(context: Context?, request: AdLoadRequest?)

    fun open(context: Context?, entry: NavEntry?)

    fun reset()

    fun removeEntry(context: Context?, request: AdLoadRequest?)
}
