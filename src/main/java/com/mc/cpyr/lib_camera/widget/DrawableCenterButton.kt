/*
 * Button that centers its text plus a left or right compound drawable by padding the right side
 * and shifting the canvas before the normal draw.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class DrawableCenterButton(context: Context, set: AttributeSet) : AppCompatButton(context, set) {

    override fun onDraw(canvas: Canvas?) {
        compoundDrawables?.apply {
            // The left drawable wins over the right; with neither, the block exits and the button
            // draws normally.
            val drawable: Drawable = get(0) ?: get(2) ?: return@apply
            val lengthOfTxt = paint.measureText(text.toString())

            // E.g. width 300, text 100, icon 24 and padding 8 give 132, so the right padding is
            // 168 and the shift is 84.
            val spaceLength = lengthOfTxt + drawable.intrinsicWidth + compoundDrawablePadding
            setPadding(0, 0, (width - spaceLength).toInt(), 0)
            canvas?.translate(((width - spaceLength) / 2), 0F)
        }
        super.onDraw(canvas)
    }
}
