/*
 * Renders an ad with an AdConfig layout, following the same inflate-then-expose pattern as
 * ImageTextTemplate. It provides image, media container, clickable and title views but does not
 * override getCaptionView.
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
import app.core.news.feed.databinding.AdConfig

class MediaVideoTemplate : AbstractViewRenderer() {

    /**
     * Each createContent call replaces this binding, so the getters return views from the most
     * recently inflated layout.
     */
    var binding: AdConfig? = null

    override fun createContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        val inflated: AdConfig = AdConfig.inflate(inflater, parent, false)
        binding = inflated
        return inflated.root
    }

    override fun getImageView(): ImageView? {
        return binding?.image
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }

    override fun getClickableView(): View? {
        return binding?.clickable
    }

    override fun getTitleView(): TextView? {
        return binding?.title
    }

}
