/*
 * Supplies the views of an ad layout to the AbstractViewRenderer base class. createContent
 * inflates AdContentBinding and keeps it, and every getter then reads its view from that stored
 * binding, so createContent must run first.
 */
package app.ads.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.cache.entry.AdInfo
import app.ad.click.AbstractViewRenderer
import app.ad.loader.AdContentBinding

internal class ContentAdHolder : AbstractViewRenderer() {

    /**
     * Set only in createContent. Calling any getter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdContentBinding

    override fun createContent(context: Context, container: ViewGroup, info: AdInfo): View {
        // attachToRoot is false, so the view is not added to container here. The caller receives
        // the root and places it.
        binding = AdContentBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun getCaptionView(): TextView = binding.caption

    override fun getImageView(): ImageView = binding.image

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getIconView(): ImageView = binding.icon

    override fun getClickableView(): View = binding.clickable

    override fun getBodyView(): TextView = binding.body

    override fun getTitleView(): TextView = binding.title
}
