/*
 * A spacer view that stores the system window insets and sets its own height to the top inset. The
 * insets are recorded on dispatch and logged when AnimUtils allows level 1. Layout is requested
 * when the stored top differs from the measured height, so that onMeasure runs again with the new
 * value.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import core.anim.util.debug.level.check.AnimUtils
import app.base.util.Logger
import app.util.text.codec.StringCodec
import app.crypto.xor.StringDecoder

class AutoInsetView constructor(
        context: Context,
        attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Holds the system window insets in pixels, and stays all zero until a dispatch records them.
     */
    @JvmField
    val insets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // the system window insets are taken only once
        if (this.insets.top > 0) return insets
        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom
        if (AnimUtils.isLoggable(1)) {
            val message = StringDecoder.decode(byteArrayOf(), 125) + this.insets + StringCodec.decode(byteArrayOf(), 127) + hashCode() + StringDecoder.decode(byteArrayOf(), 97) + insets.isConsumed
            Logger.d(message)
        }
        // For example, a top inset of 63 with a measured height of 0 triggers a relayout. After
        // the view measures at 63, no further request follows.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    // the view is as tall as the top inset
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every measure mode gives the spec's size, so the width is whatever the parent offers.
        val w: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.UNSPECIFIED -> MeasureSpec.getSize(widthMeasureSpec)
            else -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }
        }
        val h: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.UNSPECIFIED -> MeasureSpec.getSize(widthMeasureSpec)
            else -> {
                0
            }
        }
        // The heightMeasureSpec is ignored, and the height is 0 until an inset arrives.
        setMeasuredDimension(w, insets.top)
    }
}
