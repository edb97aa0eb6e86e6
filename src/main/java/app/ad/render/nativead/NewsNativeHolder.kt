/*
 * Inflates the news native layout through data binding and exposes its title, body, image, media
 * container and clickable views to AbstractViewRenderer. createContent has to run before any
 * getter, since each getter reads the lateinit binding it sets.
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
import app.ad.render.databinding.NewsNativeBinding

class NewsNativeHolder : AbstractViewRenderer() {

  lateinit var binding: NewsNativeBinding

  override fun createContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
    // attachToParent is false, so the returned root is not yet added to parent and the caller
    // attaches it.
    binding = DataBindingUtil.inflate<NewsNativeBinding>(LayoutInflater.from(context), R.layout.ad_render_news_native, parent, false, null)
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
