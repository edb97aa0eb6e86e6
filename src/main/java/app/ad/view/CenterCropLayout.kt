/*
 * Frame layout that, in CENTER_CROP mode with a known content size, shows its first child scaled
 * to fill the layout's width. onMeasure measures the child at exactly contentWidth by
 * contentHeight. It takes the width from the parent spec and derives scale and its own height from
 * it. onLayout then centres the child at full size and applies that scale, so it relies on measure
 * having run first. In every other case it acts as a plain FrameLayout.
 */
package app.ad.view

import android.content.Context
import android.widget.FrameLayout

class CenterCropLayout(context: Context) : FrameLayout(context, null, 0) {

    @JvmField
    var fitMode = 0

    @JvmField
    var scale = 1f

    @JvmField
    var contentWidth = 0

    @JvmField
    var contentHeight = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (canFit()) {
            // With no child, nothing is laid out.
            val content = getChildAt(0) ?: return
            val w = right - left
            val h = bottom - top

            val contentW = w - paddingStart - paddingEnd
            val contentH = h - paddingTop - paddingBottom

            // Centre the full-size child; the scale set in onMeasure shrinks it to fit
            val deltaW = (contentWidth - contentW) / 2
            // Width 1080 with no padding and content 540 gives deltaW -270. The child spans 270 to
            // 810 and, scaled 2.0 about its default centre pivot, covers 0 to 1080.
            val deltaH = (contentHeight - contentH) / 2

            val leftCrop = paddingStart + -deltaW
            val rightCrop = w + deltaW - paddingEnd
            val topCrop = paddingTop + -deltaH
            val bottomCrop = h + deltaH - paddingBottom

            content.scaleX = scale
            content.scaleY = scale
            content.layout(leftCrop, topCrop, rightCrop, bottomCrop)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    /**
     * A content size of zero in either direction falls back to FrameLayout behaviour.
     */
    fun canFit() = fitMode == CENTER_CROP && contentWidth > 0 && contentHeight > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canFit()) {
            val content = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // Width 1080 with no padding and content 540 by 960 gives scale 2.0 and a measured
            // height of 1920.
            scale = (width - (paddingStart + paddingEnd)) / (contentWidth.toFloat())

            // Truncated to whole pixels before the padding is added.
            val contentH = ((contentHeight * scale).toInt() + (paddingTop + paddingBottom))
            setMeasuredDimension(width, contentH)

            content.measure(
                MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        // fitMode value that scales the child to the layout's width
        private const val CENTER_CROP = 4
    }
}
