/*
 * Inflates the simple native layout and exposes its views to AbstractViewRenderer, overriding
 * getCaptionView where the other holders override getBodyView. Each getter reads the lateinit
 * binding set by createContent, so that call must come first.
 */
package app.ad.render.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.cache.entry.AdInfo
import app.ad.click.AbstractViewRenderer
import app.ad.render.R
import app.ad.render.databinding.SimpleNativeBinding

class SimpleNativeHolder : AbstractViewRenderer() {

  /**
   * Replaced on every createContent call, and adInfo is not read when it is set.
   */
  lateinit var binding: SimpleNativeBinding

  override fun createContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
    binding = DataBindingUtil.inflate<SimpleNativeBinding>(LayoutInflater.from(context), R.layout.ad_render_simple_native, parent, false, null)
    return binding.getRoot()
  }

  override fun getTitleView(): TextView {
    return binding.title
  }

  override fun getCaptionView(): TextView {
    return binding.caption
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
