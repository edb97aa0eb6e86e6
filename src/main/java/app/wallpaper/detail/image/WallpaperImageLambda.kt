/*
 * Attaches an ImageVisibilityObserver to the given LiveData, bound to the detail fragment's
 * lifecycle; the observer reaches the fragment and image view through this instance.
 */
package app.wallpaper.detail.image

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class WallpaperImageLambda(
    val fragment: WallpaperDetailFragment,
    val imageView: ImageView
) : (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {
        data.run {
            observe(fragment, ImageVisibilityObserver<Any?>(this@WallpaperImageLambda))
        }
    }
}
