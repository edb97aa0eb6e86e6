package com.drawable.dsl.builder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** The settings of a shape drawable: its kind, fill colour and corner radius. */
class ShapeBuilder {
    var shape: Int = GradientDrawable.RECTANGLE
    var color: Int = Color.TRANSPARENT
    var cornerRadius: Float = 0f
}
