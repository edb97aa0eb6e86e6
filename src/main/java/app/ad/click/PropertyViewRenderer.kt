package app.ad.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.cache.entry.AdInfo

/**
 * [AbstractViewRenderer] in the form whose views are properties (the template holders of app/ui/binding/template and app/ads/nativead/template):
 * the view is made and filled by [AbstractViewRenderer], which reads the views from these properties (a template's
 * call-to-action view is its click target).
 */
abstract class PropertyViewRenderer : ViewFactory {

    abstract fun createContent(context: Context, container: ViewGroup, nativeAd: AdInfo): View

    open val mediaContainer: ViewGroup? get() = null
    open val titleView: TextView? get() = null
    open val bodyView: TextView? get() = null
    open val captionView: TextView? get() = null
    open val iconView: ImageView? get() = null
    open val imageView: ImageView? get() = null
    open val clickableView: View? get() = null
    open val headlineView: TextView? get() = null
    open val callToActionView: View? get() = null

    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        val owner = this
        return object : AbstractViewRenderer() {
            override fun createContent(context: Context, parent: ViewGroup, info: AdInfo) = owner.createContent(context, parent, info)
            override fun getMediaContainer() = owner.mediaContainer
            override fun getTitleView() = owner.titleView
            override fun getBodyView() = owner.bodyView
            override fun getCaptionView() = owner.captionView
            override fun getIconView() = owner.iconView
            override fun getImageView() = owner.imageView
            override fun getClickableView() = owner.clickableView ?: owner.callToActionView
        }.createView(context, parent, info)
    }
}
