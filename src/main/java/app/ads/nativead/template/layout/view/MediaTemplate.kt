/*
 * Supplies a native-ad renderer for the media layout, inflated through data binding, whose title,
 * icon, media container, body and call-to-action slots are read from the stored binding. The slot
 * getters work only after createContent has inflated the layout.
 */
package app.ads.nativead.template.layout.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.cache.entry.AdInfo
import app.ad.click.PropertyViewRenderer as AbstractViewRenderer
import app.ads.nativead.template.layout.databinding.MediaTemplateBinding
import app.ads.nativead.template.layout.LayoutIds

class MediaTemplate() : AbstractViewRenderer() {
    /**
     * Assigned by createContent; a getter used before that throws
     * UninitializedPropertyAccessException, and a later call switches all getters to the new
     * views.
     */
    lateinit var binding: MediaTemplateBinding

    override fun createContent(context: Context, viewGroup: ViewGroup, adData: AdInfo): View {
        // Passing false for attachToParent leaves the root detached; viewGroup only shapes its
        // layout parameters.
        binding = DataBindingUtil.inflate<MediaTemplateBinding>(
            LayoutInflater.from(context),
            LayoutIds.nf__ad_tmpl_media_p,
            viewGroup,
            false,
            null
        )
        return binding.root
    }

    override val titleView: TextView
        get() = binding.title

    override val iconView: ImageView
        get() = binding.icon

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override val bodyView: TextView
        get() = binding.body

    override val callToActionView: View
        get() = binding.callToAction
}
