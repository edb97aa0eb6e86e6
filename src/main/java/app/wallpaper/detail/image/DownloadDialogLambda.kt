/*
 * Opens a dialog through AdDialogLauncher only when the reported result is -1; the dialog callback
 * then runs a DownloadConfirmAction built around this lambda.
 */
package app.wallpaper.detail.image

import app.ad.dialog.AdDialogLauncher
import app.func.Consumer
import app.wallpaper.detail.image.WallpaperDetailAction as DownloadConfirmAction
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

/**
 * On result -1, shows a dialog whose callback runs [DownloadConfirmAction].
 */
class DownloadDialogLambda(val detailFragment: WallpaperDetailFragment) : Function1<Int, Unit> {
    override fun invoke(result: Int) {
        if (result == -1) {
            val fragment = this.detailFragment
            val message = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 47)
            // The action is created once before the dialog opens and receives this lambda, which
            // exposes detailFragment publicly.
            val ref = DownloadConfirmAction(this)
            AdDialogLauncher.showDialog(message, fragment.childFragmentManager, callback = Consumer { ref() })
        }
    }
}
