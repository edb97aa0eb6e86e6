/*
 * Handles the wallpaper setter's completion by logging. It then pauses in the detail fragment's
 * coroutine scope and has the presenter show the setting success dialog, whose integer result is
 * discarded.
 */
package app.wallpaper.detail.image

import app.keys.AdSettingSuccessDialog
import app.award.dialog.GiftPanelLauncher
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.camera.image.ImageCacheAccess as App
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sdk.wallpaper.setter.WallpaperSetter
import text.cipher.StringCipher

class UseTextLauncher(private val wallpaperDetailFragment: WallpaperDetailFragment) : WallpaperSetter.Callback {
    override fun onFinished() {
        App.holder.logMessage(StringCipher.decode(byteArrayOf(), 20))
        EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 83))
        wallpaperDetailFragment.scope.launch {
            // Suspends rather than blocks; if the scope is cancelled within these 500 ms, the
            // dialog is never shown.
            delay(500)
            // presenterLazy must be a GiftPanelLauncher, or this cast throws inside the coroutine.
            val presenter = wallpaperDetailFragment.presenterLazy as GiftPanelLauncher
            presenter.showGiftDialog(AdSettingSuccessDialog(), wallpaperDetailFragment.parentFragmentManager, StringDecoder.decode(byteArrayOf(), 153), IgnoreIntLambda)
        }
    }
}
