/*
 * Inflates an ad card layout and exposes its title, caption, media container, image and click area
 * through overridden renderer properties; each reads the binding stored by createContent, so that
 * call must come first.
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
import app.ui.binding.CardBtnImageBinding

class CardBtnImageHolder : AbstractViewRenderer() {
    lateinit var binding: CardBtnImageBinding

    override fun createContent(context: Context, container: ViewGroup, nativeAd: AdInfo): View {
        // With attachToParent false the container only supplies layout parameters; the root is
        // returned, not added.
        binding = CardBtnImageBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override val titleView: TextView?
        get() = binding.title

    override val captionView: TextView?
        get() = binding.caption

    override val mediaContainer: ViewGroup?
        get() = binding.mediaContainer

    override val imageView: ImageView?
        get() = binding.image

    override val clickableView: View?
        get() = binding.clickArea
}
