/*
 * Click action like BitmapClickHandler, but it applies the held bitmap as both lock and home
 * wallpaper, lock first, after clearing one image-cache entry, logging, and dismissing the owning
 * dialog; the lock-screen tip comes last.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.camera.image.ImageCacheAccess
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder

class BitmapSaveHandler(private val dialog: WallpaperSetDialog.DialogHolder,
                        private val bitmap: Bitmap) : (View) -> Unit {
    override fun invoke(view: View) {
        ImageCacheAccess.holder.imageCache.remove(StringDecoder.decode(byteArrayOf(), 32))
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 162))
        dialog.owner.dismissAllowingStateLoss()
        dialog.owner.setLockWallpaper(bitmap)
        dialog.owner.setHomeWallpaper(bitmap)
        dialog.owner.showLockScreenTip()
    }

}
