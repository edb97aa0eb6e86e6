/*
 * Result callback that, for any result other than -1, opens the gallery dialog fragment and
 * subscribes to its result.
 */
package app.background.edit.listeners

import O000O00O.o0oO0Ooo.oOo00Oo
import app.common.dialog.DialogCallbacks as DialogDefaults
import app.background.edit.BackgroundEditActivity
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GalleryPickAction(private val host: BackgroundEditActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result != -1) {
            val title = oOo00Oo.o0OoOO(byteArrayOf(), 19)
            // The fragment is shown under a tag on the host's fragment manager. Its result goes to
            // a no-op consumer, and cancel and dismiss go to the shared dialog handlers.
            GalleryDialogFragment.newInstance(title)
                .showForResult(host.supportFragmentManager, oOo00Oo.o0OoOO(byteArrayOf(), 231))
                .subscribe(NoOpIntegerConsumer2, DialogDefaults.onCancel, DialogDefaults.onDismiss)
        }
    }
}
