/*
 * Binds an image URL into an ImageView through Glide, showing a light grey placeholder while it
 * loads and applying a transition built from GlideTransitions.FACTORY.
 */
package app.ad.loader

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import app.common.glide.GlideTransitions
import com.bumptech.glide.Glide

class ImageTarget(var url: String) : ViewBinder2(null) {
    /**
     * A target that is null or not an ImageView either does nothing or fails the cast; only a
     * non-null ImageView starts a load.
     */
    override fun bind(target: View) {
        (target as ImageView?)?.let { iv ->
            val placeholders: RequestBuilder<Drawable> = Glide.with(iv).load(url)
                .transition(o00o00O0.o0O0OooO.oOo00Oo.o0o0OO0.o0o0OO0.oOOooO0o.oOOoooOo.o00Oo(GlideTransitions.FACTORY))
                .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
            placeholders.into(iv)
        }
    }
}
