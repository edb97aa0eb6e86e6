/*
 * Renders a native ad from a data-bound single-media layout. It exposes only its image, media
 * container and clickable view, so icon, body and title keep the base renderer's behaviour.
 * createContent must run before any getter, because each getter reads the lateinit binding that
 * createContent assigns.
 */
package app.ad.render.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.ad.click.AbstractViewRenderer
import app.ad.cache.entry.AdInfo
import app.ad.nativead.R
import app.ad.nativead.databinding.AdRenderSingleMediaNativeBinding

class SingleMediaAdRenderer() : AbstractViewRenderer() {

    lateinit var binding: AdRenderSingleMediaNativeBinding

    override fun createContent(target: Context, parent: ViewGroup, info: AdInfo): View {
        val from: LayoutInflater = LayoutInflater.from(target)
        val binding: AdRenderSingleMediaNativeBinding =
            DataBindingUtil.inflate(from, R.layout.ad_render_single_media_native, parent, false, null)
        this.binding = binding;
        return binding.root;
    }

    override fun getImageView(): ImageView? {
        return binding.imageView;
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer;
    }

    override fun getClickableView(): View? {
        return binding.clickableView;
    }
}
