/*
 * Supplies the views that a native ad renderer fills in. createContent inflates the gallery native
 * layout through data binding and keeps the binding. The getter overrides return its caption,
 * title, media container and clickable views.
 */
package app.gallery.nativerender

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.cache.entry.AdInfo
import app.ad.click.AbstractViewRenderer
import com.toolkit.cleanup.R
import com.toolkit.cleanup.databinding.CleanupxGalleryNativeRenderBinding

class NativeGalleryRenderer : AbstractViewRenderer() {

    /**
     * Assigned only in createContent. Because the property is lateinit, any getter called before
     * that throws.
     */
    lateinit var binding: CleanupxGalleryNativeRenderBinding

    override fun createContent(
        context: Context,
        parent: ViewGroup,
        adInfo: AdInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToParent set to false and no binding component, so the returned root
        // is not yet attached to the parent.
        binding = DataBindingUtil.inflate<CleanupxGalleryNativeRenderBinding>(
            inflater,
            R.layout.cleanupx_gallery_native_render,
            parent,
            false,
            null
        )
        return binding.root
    }

    override fun getCaptionView(): TextView {
        return binding.caption
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getClickableView(): View {
        return binding.clickable
    }

}
