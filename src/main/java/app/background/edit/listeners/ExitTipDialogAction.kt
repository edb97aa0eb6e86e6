/*
 * Click handler that logs an event, then reads an exit title and message from string resources and
 * shows them in the activity's shared edit dialog.
 */
package app.background.edit.listeners

import O000O00O.o0oO0Ooo.oOo00Oo
import android.view.View
import app.background.edit.BackgroundEditActivity
import app.lifecycle2.EventDispatcher
import com.mc.cpyr.molule_change_background.R

class ExitTipDialogAction(private val activity: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.instance.logMessage(oOo00Oo.o0OoOO(byteArrayOf(), 13))
        val title: String = activity.getString(R.string.change_bg_exit_tip1)
        val content: String = activity.getString(R.string.change_bg_exit_tip2)
        // Both strings are read on each click, so they follow the current locale.
        BackgroundEditActivity.showEditDialog(activity, title, content)
    }
}
