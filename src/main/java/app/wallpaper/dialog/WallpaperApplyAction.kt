/*
 * Click action that records an event, logs, dismisses the dialog, then sets the bitmap as the lock
 * wallpaper and opens the follow-up tip dialog through LockScreenTipDialog's internal helpers.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.lifecycle2.EventDispatcher
import app.camera.image.ImageCacheAccess
import text.cipher.StringCipher

class WallpaperApplyAction(
    private val dialog: LockScreenTipDialog,
    private val bitmap: Bitmap
) : (View) -> Unit {

    override fun invoke(view: View) {
        ImageCacheAccess.holder.record(StringCipher.decode(byteArrayOf(), 226))
        EventDispatcher.DebugLog.logMessage(StringCipher.decode(byteArrayOf(), 108))
        dialog.dismissAllowingStateLoss()
        dialog.run {
            setLockWallpaper(bitmap)
            showLockScreenTip()
        }
    }
}
