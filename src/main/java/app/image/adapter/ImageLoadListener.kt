/*
 * A Glide listener tied to one view holder that hides that holder's loading label when an image
 * loads and leaves it shown on failure.
 */
package app.image.adapter

import android.graphics.drawable.Drawable
import app.camera.face.cartoon.CsLayoutCardScreenBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageLoadListener(private val viewHolder: BaseViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide handle the failure itself.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        viewHolder.setVisible(CsLayoutCardScreenBinding.item_tv_loading, false)
        // Returning false lets Glide still set the drawable on the target.
        return false
    }
}
