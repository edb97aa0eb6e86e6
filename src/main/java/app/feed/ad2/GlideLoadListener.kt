/*
 * Glide request listener that hides a detail holder's loading view once its image is ready.
 * Neither callback consumes the event, so Glide still applies the image or its own failure
 * handling.
 */
package app.feed.ad2

import android.graphics.drawable.Drawable
import android.view.View
import app.feed.ad2.DetailViewHolder as AdContainer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideLoadListener (private val container: AdContainer) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure the loading view stays visible.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        container.loadingView.visibility = View.GONE

        return false
    }
}
