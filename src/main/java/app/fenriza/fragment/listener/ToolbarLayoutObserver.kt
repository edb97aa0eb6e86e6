/*
 * For each emitted ImageConfig, records a decoded string in the image cache, then sets the header
 * layout's scroll flags and publishes the config's types through the fragment's second view model.
 */
package app.fenriza.fragment.listener

import androidx.lifecycle.Observer
import app.camera.image.ImageCacheAccess
import app.model5.ImageConfig
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment
import app.crypto.xor.StringDecoder

class ToolbarLayoutObserver<T>(
    val fragment: FenriZaFragment
) : Observer<T> {
    override fun onChanged(o: T) {
        val config = o as ImageConfig
        ImageCacheAccess.getImageCache().record(StringDecoder.decode(byteArrayOf(), 198))
        val fragment = this.fragment
        val defaultIndex = FenriZaFragment.DEFAULT_INDEX
        val headerLayout = (fragment.getBinding() as MagicFragmentMainBinding).headerLayout
        val layoutParams = headerLayout.layoutParams
        (layoutParams as AppBarLayout.LayoutParams).scrollFlags = 1
        val viewModel = fragment.getViewModel2()
        viewModel.publishTypes(config)
    }
}
