package lib.ext.view.image

import android.widget.ImageView

/** Shows the drawable resource [resId] in this image view. */
fun ImageView.setImageRes(resId: Int) = setImageResource(resId)
