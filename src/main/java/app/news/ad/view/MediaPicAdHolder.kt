/*
 * Renders a picture ad. createContent inflates the layout binding and keeps it, and the getters
 * then hand the binding's container, title, description, image and call-to-action views to the
 * base renderer.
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
import app.suite.impl.news.databinding.MediaPicAdBinding

/**
 * 自渲染图片广告视图提供者（布局 news_ad_tmpl_media_pic）。
 */
class MediaPicAdHolder : AbstractViewRenderer() {
    /**
     * Null until createContent runs, so every getter returns null before inflation.
     */
    private var binding: MediaPicAdBinding? = null
    override fun createContent(context: Context, parent: ViewGroup, node: AdInfo): View {
        // Not attached to parent; parent only supplies layout params, and the caller adds the
        // returned root itself.
        val inflated = MediaPicAdBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        binding = inflated
        return inflated.root
    }

    override fun getMediaContainer(): ViewGroup? = binding?.mediaPicContainer
    override fun getTitleView(): TextView? = binding?.mediaPicTitle
    override fun getCaptionView(): TextView? = binding?.mediaPicDesc
    override fun getImageView(): ImageView? = binding?.mediaPicImage
    override fun getClickableView(): View? = binding?.mediaPicCta
}
