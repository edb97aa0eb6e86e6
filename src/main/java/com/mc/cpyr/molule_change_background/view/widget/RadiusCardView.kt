/*
 * Card view that clips its drawing to a rounded rectangle in which each corner can have its own
 * radius, read from XML attributes. The constructor stores the four radii, and onDraw rebuilds the
 * clip path from the current drawing bounds on every pass before CardView draws.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.media.picker.R

class RadiusCardView : CardView {
    //四个角的半径
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    //裁剪路径
    private val clipPath: Path = Path()

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        // An attribute left out of the layout defaults to 0f, which gives that corner a square
        // edge.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_topLeftRadius, 0f)
        topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_topRightRadius, 0f)
        bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomLeftRadius, 0f)
        bottomRightRadius =
            typedArray.getDimension(R.styleable.RadiusCardView_bottomRightRadius, 0f)

        // The TypedArray is recycled once all four values are read.
        typedArray.recycle()
    }

    /**
     * Each read returns a new RectF. getDrawingRect includes the scroll offset, so the rectangle
     * follows scrolled content.
     */
    val rectF: RectF
        get() {
            val rect = Rect()
            getDrawingRect(rect)
            return RectF(rect)
        }

    override fun onDraw(canvas: Canvas) {
        val rectF = rectF
        // The path is reused across frames, so without this reset the rectangles from earlier
        // passes and sizes would pile up.
        clipPath.reset()
        // The array holds x/y radius pairs clockwise from the top-left. For example, topLeftRadius
        // = 8f gives a circular 8×8 corner.
        clipPath.addRoundRect(
            rectF,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ), Path.Direction.CW
        )

        // The clip must be set before super.onDraw so the card's own drawing is cut to the shape.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
