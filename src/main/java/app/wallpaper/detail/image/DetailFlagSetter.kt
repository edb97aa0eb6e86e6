package app.wallpaper.detail.image

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

/**
 * Stores the reported flag on the detail fragment; the index is ignored.
 */
class DetailFlagSetter(private val detailFragment: WallpaperDetailFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, pending: Boolean) {
        detailFragment.wallpaperPending = pending
    }
}
