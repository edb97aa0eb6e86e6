/*
 * Wraps one menu tap as a no-argument function; invoking it hands the activity, position and item
 * to the dispatcher, which then clears, saves and routes the item.
 */
package app.ad.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.mine.menu.model.ParcelableMenuItem

class ActionLambda(
    val owner: AdActionDispatcher,
    val activity: FragmentActivity,
    val view: View,
    val position: Int,
    val info: ParcelableMenuItem
) : () -> Unit {
    
    override fun invoke() {
        val defaultType = AdActionDispatcher.DEFAULT_TYPE
        owner.dispatch(activity, position, info)
    }
}
