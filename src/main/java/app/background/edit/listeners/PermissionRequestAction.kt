/*
 * Click handler that logs two events and then shows an ad dialog for a decoded ad id.
 */
package app.background.edit.listeners

import O000O00O.o0oO0Ooo.oOo00Oo
import android.view.View
import app.ad.dialog.AdDialogLauncher
import app.background.edit.BackgroundEditActivity
import app.util.text.codec.StringCodec
import app.lifecycle2.EventDispatcher

class PermissionRequestAction(val activity: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.instance.logMessage(oOo00Oo.o0OoOO(byteArrayOf(), 148))
        EventDispatcher.instance.logMessage(oOo00Oo.o0OoOO(byteArrayOf(), 25))
        val adId = StringCodec.decode(byteArrayOf(), 225)
        // The dialog's status goes to an AdStatusHandler wrapping a LaunchImageLoadAction. That
        // action receives this handler so it can reach the activity when it starts the save
        // coroutine.
        AdDialogLauncher.showDialog(
            adId = adId,
            fm = activity.supportFragmentManager,
            callback = AdStatusHandler(LaunchImageLoadAction(this))
        )
    }
}
