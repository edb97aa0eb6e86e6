/*
 * Follows the same pattern with the simple ad layout: createContent inflates and stores the
 * binding, and the getters expose its views, so they return real views only after createContent
 * has run.
 */
package app.news.ad.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.cache.entry.AdInfo
import app.ad.click.AbstractViewRenderer
import app.suite.impl.news.databinding.MediaSimpleAdBinding

/**
 * 自渲染简广告视图提供者（布局 news_ad_tmpl_media_simple）。
 */
class MediaSimpleAdHolder : AbstractViewRenderer() {
    /**
     * Replaced on each createContent call, so the getters always point at the most recently
     * inflated layout.
     */
    private var binding: MediaSimpleAdBinding? = null
    override fun createContent(context: Context, parent: ViewGroup, node: AdInfo): View {
        val inflated = MediaSimpleAdBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        // Stored before returning, so getter calls made right after inflation already see the new
        // views.
        binding = inflated
        return inflated.root
    }
    override fun getMediaContainer(): ViewGroup? = binding?.mediaSimpleContainer
    override fun getTitleView(): TextView? = binding?.mediaSimpleTitle
    override fun getCaptionView(): TextView? = binding?.mediaSimpleDesc
    override fun getImageView(): ImageView? = binding?.mediaSimpleImage
    override fun getClickableView(): View? = binding?.mediaSimpleCta
}
