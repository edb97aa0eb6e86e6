/*
 * Turns each WallpaperConfig update into a sorted list of distinct image types and stores it in
 * wallpaperTags on the fragment's view model.
 */
package app.wallpaper.detail.image

import androidx.lifecycle.Observer
import app.model5.ImageItem
import app.model5.WallpaperConfig
import app.wallpaper.model.OrderComparator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class TabTypeObserver<T>(
    private val wallpaperFragment: WallpaperFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        value.run {
            val config = value as WallpaperConfig
            val viewmodel4 = wallpaperFragment.viewModel
            viewmodel4.wallpaperTags.value = getTypes(config)
        }
    }

    private fun getTypes(config: WallpaperConfig): List<String> {
        val items = ArrayList<ImageItem>()
        // distinctBy keeps the first image of each type, and null counts as a type; types a, b, a,
        // null give a, b, null, and a null image list gives an empty result.
        config.images.orEmpty().distinctBy { it.type }.apply {
            if (isNotEmpty())
            forEach {
                items.add(it)
            }
        }
        items.sortedWith(OrderComparator()).apply {
            val ret = ArrayList<String>()
            forEach {
                // A null type becomes an empty string.
                ret.add(it.type.orEmpty())
            }
            return ret
        }
    }
}
