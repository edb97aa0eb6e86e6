/*
 * Renders an ad as an image-and-text layout. createContent inflates the EarningsSnapshot binding
 * without attaching it to parent, keeps the binding and returns its root. The getters then hand
 * views from that binding to AbstractViewRenderer, and each returns null until createContent has
 * run.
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
import app.core.news.feed.databinding.EarningsSnapshot

class ImageTextTemplate : AbstractViewRenderer() {

    var binding: EarningsSnapshot? = null

    override fun createContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val inflated: EarningsSnapshot = EarningsSnapshot.inflate(inflater, parent, false)
        binding = inflated
        return inflated.root
    }

    /**
     * This renderer overrides getCaptionView and MediaVideoTemplate does not.
     */
    override fun getCaptionView(): TextView? {
        return binding?.caption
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
