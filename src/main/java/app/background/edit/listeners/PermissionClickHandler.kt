/*
 * Reacts to a click by logging the app's package name and then comparing it against a decoded
 * value. On a match it logs an event and shows ConfirmDialogFragment; otherwise it only shows a
 * toast.
 */
package app.background.edit.listeners

import android.view.View
import app.anim.overlay.ToastHelper
import app.background.edit.BackgroundEditActivity
import app.gallery.folder.ui.ShareDialogFragment as ConfirmDialogFragment
import app.camera.image.ImageCacheAccess
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.AppProxy
import app.lifecycle2.EventDispatcher

/**
 * 按包名显示对话框或提示
 */
class PermissionClickHandler(private val activity: BackgroundEditActivity) : (View) -> Unit {
    
    override fun invoke(view: View) {
        ImageCacheAccess.instance.log(ByteStringDecoder.decode(byteArrayOf(), 235) + AppProxy.getPackageName())
        // The package name is read from AppProxy again here instead of reusing the value built for
        // the log line.
        if (AppProxy.getPackageName() == ByteStringDecoder.decode(byteArrayOf(), 121)) {
            EventDispatcher.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 46))
            ConfirmDialogFragment().show(activity.supportFragmentManager, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 35))
        } else {
            // This path logs no event; the toast is its only effect.
            ToastHelper.showToast(ByteStringDecoder.decode(byteArrayOf(), 114))
        }
    }
}
