/*
 * Adapts Glide to the ImageDisplayer interface. Both display methods build a request for the model
 * and apply size, placeholder and error settings through applyOptions. They differ only in turning
 * off animation or transformations. load runs the caller's block, then applyDefaults, then starts
 * loading into the view.
 */
package app.news.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder as EsContentAdViewBinding
import media.loader.ImageDisplayer

internal class ImageLoader : ImageDisplayer {

    private fun load(
        view: ImageView,
        model: Any,
        block: EsContentAdViewBinding<Drawable>.(EsContentAdViewBinding<Drawable>) -> Unit
    ) {
        val request = Glide.with(view.context).load(model)
        // The block runs before applyDefaults, so any option that applyDefaults sets again wins
        // over the caller's.
        request.block(request)
        request.applyDefaults()
        request.into(view)
    }

    override fun display(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        load(view, model) {
                applyOptions(width, height, placeholder, error)
                dontAnimate()
            }
        // Returns true at once, because Glide loads asynchronously and the result says nothing
        // about whether the image arrived.
        return true
    }

    override fun displayPlaceholder(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        load(view, model) {
                applyOptions(width, height, placeholder, error)
                dontTransform()
            }
        return true
    }

    private fun EsContentAdViewBinding<Drawable>.applyOptions(
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ) {
        // Both sizes must be positive: for example, 200x0 keeps Glide's own sizing.
        if (width > 0 && height > 0) override(width, height)

        // A zero resource id means none was given, so the shared empty-image drawable is used
        // instead.
        if (placeholder != 0) placeholder(placeholder)
        else placeholder(R.drawable.api_icon_image_empty)

        if (error != 0) error(error)
        else error(R.drawable.api_icon_image_empty)
    }

}
