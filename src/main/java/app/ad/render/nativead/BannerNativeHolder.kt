/*
 * Renders a native ad into a data-bound banner layout and hands its views to AbstractViewRenderer,
 * which decides what fills them. createContent must run first: it inflates the layout, stores the
 * binding and sets the title color. Every getter reads that binding, so calling one earlier throws
 * an uninitialized-property error.
 */
package app.ad.render.nativead

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.cache.entry.AdInfo
import app.ad.click.AbstractViewRenderer
import app.ad.render.R
import app.ad.render.databinding.BannerNativeBinding
import app.crypto.xor.StringDecoder

class BannerNativeHolder(isLargeTemplate: Boolean) : AbstractViewRenderer() {

  /**
   * Assigned anew on each createContent call, so the getters return views from the most recently
   * inflated layout.
   */
  lateinit var binding: BannerNativeBinding

  override fun createContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
    // Inflated with attachToParent false, so parent only supplies layout params and the caller
    // adds the returned root itself.
    binding = DataBindingUtil.inflate<BannerNativeBinding>(LayoutInflater.from(context), R.layout.ad_render_banner_native, parent, false, null)
    // Title text color is kept as an encoded string
    binding.title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 87)))
    return binding.getRoot()
  }

  override fun getTitleView(): TextView {
    return binding.title
  }

  override fun getBodyView(): TextView {
    return binding.body
  }

  override fun getImageView(): ImageView {
    return binding.image
  }

  override fun getMediaContainer(): ViewGroup {
    return binding.mediaContainer
  }

  override fun getClickableView(): View? {
    return binding.clickable
  }
}
