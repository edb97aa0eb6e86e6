/*
 * Inflates a card layout with an image, media container, text fields, click area and a separate
 * button, exposing the views through overridden renderer properties backed by the binding
 * createContent stores.
 */
package app.ui.binding.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.cache.entry.AdInfo
import app.ad.click.PropertyViewRenderer as AbstractViewRenderer
import app.ui.binding.TwoBtnImageBinding

class TwoBtnImageHolder : AbstractViewRenderer() {
    lateinit var binding: TwoBtnImageBinding
    /**
     * Can be set or replaced at any time; the button reads it on each click, so a listener
     * assigned after createContent still takes effect, and null makes clicks do nothing.
     */
    var clickListener: View.OnClickListener? = null

    override fun createContent(context: Context, container: ViewGroup, nativeAd: AdInfo): View {
        binding = TwoBtnImageBinding.inflate(LayoutInflater.from(context), container, false)

        // Clicks on the button are forwarded to the listener set from outside, if any.
        binding.button.setOnClickListener { clickListener?.onClick(it) }
        return binding.root
    }

    override val titleView: TextView?
        get() = binding.title

    override val bodyView: TextView?
        get() = binding.body

    override val captionView: TextView?
        get() = binding.caption

    override val mediaContainer: ViewGroup?
        get() = binding.mediaContainer

    override val imageView: ImageView?
        get() = binding.image

    override val clickableView: View?
        get() = binding.clickArea
}
