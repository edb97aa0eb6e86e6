/*
 * Handles a click on the exit control by checking the activity's autoInsetLayout visibility. When
 * it is visible, the handler logs an event and finishes the activity. When it is invisible, it
 * logs a different event and shows the edit dialog with two exit tip strings.
 */
package app.background.edit.listeners

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.lifecycle2.EventDispatcher

/**
 * 退出提示处理器
 */
class ExitTipHandler(private val activity: BackgroundEditActivity) : (View) -> Unit {
    
    override fun invoke(view: View) {
        if (activity.binding.autoInsetLayout.visibility == View.VISIBLE) {
            EventDispatcher.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 244))
            activity.finish()
        } else if (activity.binding.autoInsetLayout.visibility == View.INVISIBLE) {
            EventDispatcher.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 25))
            BackgroundEditActivity.showEditDialog(
                activity,
                activity.getString(com.mc.cpyr.molule_change_background.R.string.change_bg_exit_tip1),
                activity.getString(com.mc.cpyr.molule_change_background.R.string.change_bg_exit_tip2)
            )
        }
    }
}
