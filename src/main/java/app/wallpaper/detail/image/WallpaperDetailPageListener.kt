/*
 * Handles pager events for the detail screen. When a page becomes current, it saves the position
 * on the fragment. For a FaceRecord it shows the preview button, sets the title and calls
 * playItemAt; for any other item it hides the button and stops the wallpaper view model. When
 * paging goes idle on a FaceRecord, it waits for the next list layout to scroll to that item and
 * call playItemAt again.
 */
package app.wallpaper.detail.image

import android.view.View
import android.view.ViewTreeObserver
import app.camera.cartoon.model.FaceRecord
import app.logging.LogUtil
import app.crypto.xor.ByteStringDecoder
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentDetailBinding
import app.wallpaper.detail.popup.PageStateCallback
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class WallpaperDetailPageListener(val fragment: WallpaperDetailFragment) : PageStateCallback {

    override fun onPageSelected(selected: Boolean, position: Int) {
        LogUtil.instance().d("${ByteStringDecoder.decode(byteArrayOf(), 18)}${position}")
    }

    override fun onPageChanged(position: Int, selected: Boolean) {
        LogUtil.instance().d("${ByteStringDecoder.decode(byteArrayOf(), 34)}${position}")
        // This must run first, because every check below reads the item through fragment.position.
        fragment.position = position
        if (fragment.items[fragment.position] is FaceRecord) {
            binding.btnPreview.visibility = View.VISIBLE
            WallpaperDetailFragment.playItemAt(fragment, position)
            binding.tvTitle.text = (fragment.items[fragment.position] as FaceRecord).title
            // Enabled records get fixed button text with the play image hidden; the rest go back
            // to the fragment's default button setup.
            if ((fragment.items[fragment.position] as FaceRecord).enabled) {
                binding.btnPreview.setContentText(
                    ByteStringDecoder.decode(byteArrayOf(), 196)
                )
                binding.btnPreview.setPlayImgVisible(false)
            } else fragment.initPreviewButton()
        } else {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            binding.btnPreview.visibility = View.INVISIBLE
            fragment.getWallpaperViewModel().stop()
        }
    }

    override fun onPageIdle() {
        LogUtil.instance().d(ByteStringDecoder.decode(byteArrayOf(), 254))
        if (fragment.items[fragment.position] is FaceRecord) {
            // Once the list has laid out, jump to the current item and start it, then stop listening.
            binding.rvWallpaper.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.rvWallpaper.scrollToPosition(fragment.position)
                    LogUtil.instance().d("${ByteStringDecoder.decode(byteArrayOf(), 69)}${fragment.position}")
                    WallpaperDetailFragment.playItemAt(fragment, fragment.position)
                    // Removing the listener makes it run once; otherwise every later layout would
                    // scroll back and call playItemAt again.
                    binding.rvWallpaper.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * This is a getter, not a cached field, so each use reads the fragment's current binding.
     */
    private val binding: WallpaperFragmentDetailBinding
        get() = fragment.getBinding()
}
