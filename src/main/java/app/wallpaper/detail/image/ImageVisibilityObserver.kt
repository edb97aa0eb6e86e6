/*
 * Toggles the detail image's visibility as player state updates arrive through LiveData. A
 * WallpaperImageLambda supplies the fragment, which tells video items from live ones, and the
 * image view; each handled state also logs a decoded message.
 */
package app.wallpaper.detail.image

import android.view.View
import androidx.lifecycle.Observer
import app.crypto.xor.StringDecoder
import app.camera.image.ImageCacheAccess as App
import player.state.PlayStateHolder
import text.cipher.StringCipher

/**
 * Shows or hides the detail image as the player state changes.
 */
class ImageVisibilityObserver<T>(
    private val wallpaperImageLambda: WallpaperImageLambda,
) : Observer<T> {
    override fun onChanged(value: T) {
        // branches on the position of the player state; any other state is ignored
        when ((value as PlayStateHolder).state.ordinal) {
            0 -> {
                App.holder.logMessage(StringDecoder.decode(byteArrayOf(), 133))
                wallpaperImageLambda.imageView.visibility = View.VISIBLE
            }

            1 -> {
                App.holder.logMessage(StringDecoder.decode(byteArrayOf(), 95))
                wallpaperImageLambda.run {
                    // Video items hide the image and live items show it; an item that is neither
                    // keeps its current visibility.
                    if (fragment.isVideoItem()) imageView.visibility = View.GONE
                    else if (fragment.isLiveItem()) imageView.visibility = View.VISIBLE
                }
            }

            // States 3 and 4 only log, so the image stays as it was.
            3 -> {
                App.holder.logMessage(StringCipher.decode(byteArrayOf(), 35))
            }

            4 -> {
                App.holder.logMessage(StringCipher.decode(byteArrayOf(), 151))
            }
        }
    }

}
