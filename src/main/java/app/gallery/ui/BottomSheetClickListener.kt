/*
 * Handles a click by posting a sticky event and logging a message, then shows the activity's album
 * dialog through its support fragment manager with a string tag.
 */
package app.gallery.ui

import android.view.View
import app.store.LiveEventHelper
import app.lifecycle2.EventDispatcher
import m.rx.ui.GalleryActivity

class BottomSheetClickListener(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        LiveEventHelper.instance.postStickyEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 82))
        EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 173))
        val sheet = activity.albumDialog
        // When albumDialog is null, the click stops after the event and the log message.
        if (sheet != null) {
            sheet.show(
                activity.supportFragmentManager,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 184)
            )
        }
    }
}
