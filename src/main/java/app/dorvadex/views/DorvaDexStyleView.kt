/*
 * Renders a layout through its generated binding. createContent inflates it and keeps the binding,
 * and the getters then return its title, body, clickable, icon, media and caption children to the
 * renderer base class.
 */
package app.dorvadex.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.cache.entry.AdInfo
import app.ad.click.AbstractViewRenderer
import app.camera.face.ad.databinding.DorvaDexStyleBinding

class DorvaDexStyleView : AbstractViewRenderer() {


    /**
     * Reading this before createContent has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DorvaDexStyleBinding


    override fun createContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        // attachToRoot is false, so the returned root is not added to parent here, and adInfo is
        // not read.
        binding =
            DorvaDexStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getBodyView(): TextView {
        return binding.bodyView
    }

    override fun getClickableView(): View {
        return binding.clickableView
    }

    override fun getIconView(): ImageView? {
        return binding.iconView
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer;
    }

    override fun getCaptionView(): TextView? {
        return binding.captionView
    }
}
