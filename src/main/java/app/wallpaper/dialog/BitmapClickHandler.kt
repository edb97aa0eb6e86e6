/*
 * Click action, usable as a (View) -> Unit, that drops one shared image-cache entry, logs a
 * message, dismisses the owning dialog, then applies the held bitmap and shows the lock-screen
 * tip.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.camera.image.ImageCacheAccess
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder

class BitmapClickHandler(private val dialog: WallpaperSetDialog.DialogHolder,
                         private val bitmap: Bitmap) : (View) -> Unit {
    override fun invoke(view: View) {
        ImageCacheAccess.holder.imageCache.remove(ByteStringDecoder.decode(byteArrayOf(), 24))
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 72))
        dialog.owner.dismissAllowingStateLoss()
        // Only the home wallpaper is set here, whereas BitmapSaveHandler also sets the lock one.
        dialog.owner.setHomeWallpaper(bitmap)
        dialog.owner.showLockScreenTip()
    }

}
