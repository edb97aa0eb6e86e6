package app.base.ui.widget.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/** A filled rounded-rectangle background: [fillColor], an optional [stroke] colour, corners of [radius] pixels. */
class AiLauncher(stroke: ColorStateList?, fillColor: Int) : GradientDrawable() {
    var radius: Float = 0f
        set(value) {
            field = value
            cornerRadius = value
        }

    init {
        setColor(fillColor)
        if (stroke != null) setStroke(1, stroke)
    }
}
