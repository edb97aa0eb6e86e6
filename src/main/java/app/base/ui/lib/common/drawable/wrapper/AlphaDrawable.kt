/*
 * Wraps one drawable and hands it each alpha set through fillAlpha; 255, the default, is fully
 * opaque.
 */
package app.base.ui.lib.common.drawable.wrapper

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** Draws the wrapped drawable at [fillAlpha]. */
class AlphaDrawable(drawable: Drawable) : DrawableWrapper(drawable) {
    var fillAlpha: Int = 255
        set(value) {
            field = value
            drawable?.alpha = value
        }
}
