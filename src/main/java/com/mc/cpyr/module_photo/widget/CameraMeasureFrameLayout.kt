/*
 * Reports the size its parent offers to an optional listener on every measure pass, after
 * FrameLayout has done its normal measuring.
 */
package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraMeasureFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnMeasureListener {
        fun onSizeMeasured(width: Int, height: Int)
    }

    @JvmField
    var measureListener: OnMeasureListener? = null

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes come from the incoming specs, not the measured dimensions, so they can be zero
        // under UNSPECIFIED and can arrive several times per layout.
        measureListener?.onSizeMeasured(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    fun setOnMeasureListener(listener: OnMeasureListener?) {
        measureListener = listener
    }
}
