package app.base.ui.widget.view.shape.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A dialog's window background: a shape filled with [color], its corners rounded by 8dp. */
class BackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = 8f * (context?.resources?.displayMetrics?.density ?: 1f)
    }

    fun setRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
