/*
 * Responds to a click by logging an event and opening a gallery dialog fragment on the activity's
 * fragment manager to wait for a result.
 */
package app.background.edit.listeners

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.common.dialog.DialogCallbacks
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/**
 * 相册相关功能处理器
 */
class GalleryOpenHandler(private val activity: BackgroundEditActivity) : (View) -> Unit {
    
    override fun invoke(view: View) {
        EventDispatcher.logEvent(ByteStringDecoder.decode(byteArrayOf(), 37))
        val dialog =
            GalleryDialogFragment.newInstance(ByteStringDecoder.decode(byteArrayOf(), 11))
        // The subscription passes NoOpIntegerConsumer2 for results, and DialogCallbacks handlers
        // for cancel and dismiss.
        dialog.showForResult(activity.supportFragmentManager, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 102))
            .subscribe(NoOpIntegerConsumer2, DialogCallbacks.onCancel, DialogCallbacks.onDismiss)
    }
}
