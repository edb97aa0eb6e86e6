/*
 * Contract for drawing an image from an untyped source into an ImageView with placeholder and
 * error resources and a target size; each call reports success as a Boolean.
 */
package media.loader

import android.widget.ImageView

interface ImageDisplayer {
    fun display(
        target: ImageView,
        source: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean

    fun displayPlaceholder(
        target: ImageView,
        source: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean

}
