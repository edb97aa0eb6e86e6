/*
 * Renders a waterfall-style ad from one inflated layout and hands its caption, title, media
 * container and clickable view to the base renderer through the getters. createContent must run
 * first, because every getter reads the lateinit binding it assigns.
 */
package app.dorvadex.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.click.AbstractViewRenderer
import app.ad.cache.entry.AdInfo
import app.camera.face.DorvaDexLayouts
import app.camera.face.ui.databinding.LscLayoutBatChaKlContainerBinding

/**
 * 瀑布流自渲染广告的渲染器，使用单一布局
 */
class WaterfallAdView(val width: Int = 0, val height: Int = 0) : AbstractViewRenderer() {

    lateinit var binding: LscLayoutBatChaKlContainerBinding

    override fun createContent(context: Context, reusableContainer: ViewGroup, adInfo: AdInfo): View {
        val inflater = LayoutInflater.from(context)

        // The container only supplies layout params (attachToRoot is false), so the caller
        // attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, DorvaDexLayouts.camera_ad_waterfall_style, reusableContainer, false)
        // Resizes the media only when both sizes are positive; with the default zeros the layout's
        // own size stays, while (640, 360) gives a 640x360 media container.
        if (width > 0 && height > 0) binding.mediaContainer.layoutParams.apply { this.width = this@WaterfallAdView.width; this.height = this@WaterfallAdView.height }

        return binding.root
    }

    override fun getCaptionView(): TextView? = binding.captionView

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getClickableView(): View = binding.clickableView

    override fun getTitleView(): TextView? = binding.titleView
}
