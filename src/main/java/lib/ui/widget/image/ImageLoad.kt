package lib.ui.widget.image

import android.widget.ImageView

/** Shows the drawable [resId] in this image view. */
fun ImageView.loadImage(resId: Int) {
    setImageResource(resId)
}
