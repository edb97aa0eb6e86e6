package app.ad.loader

import android.graphics.drawable.ColorDrawable

/** ColorDrawable with a fixed intrinsic height of 2. */
class PlaceholderDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int = 2
}
