/*
 * Draws a solid divider. One paint holds its color, alpha and color filter, and draw fills the
 * whole bounds with it. The intrinsic height tells an item decoration how tall to make the
 * divider, while the width follows the bounds it is given.
 */
package com.base.common.core.lib.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider: a line [height] pixels high, filled with [color] (the point list's item decoration). */
class DividerDrawable(private val height: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Setting the color also invalidates, so a divider already on screen redraws with the new
     * color.
     */
    var color: Int
        get() = paint.color
        set(value) { paint.color = value; invalidateSelf() }

    override fun draw(canvas: Canvas) { canvas.drawRect(bounds, paint) }

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
