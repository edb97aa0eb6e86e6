/*
 * Renders a native ad from a data-bound full layout and hands its title, body, icon, image, media
 * and clickable views to the base renderer. It also starts a looping Lottie animation as soon as
 * the content is created. createContent must run first because it assigns the binding that every
 * getter reads. A getter called before that throws, since the lateinit field is still
 * uninitialized.
 */
package app.ad.render.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.click.AbstractViewRenderer
import app.ad.cache.entry.AdInfo
import app.ad.nativead.R
import app.ad.nativead.databinding.AdRenderFullNativeBinding
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import com.airbnb.lottie.LottieAnimationView

class FullNativeAdRenderer() : AbstractViewRenderer() {

    lateinit var binding: AdRenderFullNativeBinding

    override fun createContent(target: Context, parent: ViewGroup, info: AdInfo): View {
        val from: LayoutInflater = LayoutInflater.from(target)
        val binding: AdRenderFullNativeBinding =
            DataBindingUtil.inflate(from, R.layout.ad_render_full_native, parent, false, null)
        this.binding = binding
        val lottieView: LottieAnimationView = binding.lottieView
        lottieView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 165))
        lottieView.setAnimation(TextDecoder.decode(byteArrayOf(), 157))
        // Loop the animation endlessly
        lottieView.setRepeatCount(-1)
        // Playback starts when the content is created, not when the view is attached to a window.
        lottieView.playAnimation()
        return binding.root;
    }

    override fun getImageView(): ImageView? {
        return binding.imageView;
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer;
    }

    override fun getIconView(): ImageView? {
        return binding.iconView
    }

    override fun getClickableView(): View? {
        return binding.clickableView
    }

    override fun getBodyView(): TextView? {
        return binding.bodyView;
    }

    override fun getTitleView(): TextView? {
        return binding.titleView;
    }
}
