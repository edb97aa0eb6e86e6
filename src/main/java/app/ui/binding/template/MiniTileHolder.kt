/*
 * Inflates a small tile layout and exposes its icon, title, body, caption and click area through
 * overridden renderer properties, all backed by the binding createContent stores.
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
import app.ui.binding.MiniTileBinding

class MiniTileHolder : AbstractViewRenderer() {
    /**
     * Assigned only in createContent; reading any view property before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MiniTileBinding

    override fun createContent(context: Context, container: ViewGroup, nativeAd: AdInfo): View {
        // Not attached here; the root returned below is what the caller places.
        binding = MiniTileBinding.inflate(LayoutInflater.from(context), container, false)

        return binding.root
    }

    override val iconView: ImageView?
        get() = binding.icon

    override val titleView: TextView?
        get() = binding.title

    override val bodyView: TextView?
        get() = binding.body

    override val captionView: TextView?
        get() = binding.caption

    override val clickableView: View?
        get() = binding.clickArea
}
