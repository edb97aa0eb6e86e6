/*
 * Builds a view background from seven groups of eighteen shape attributes: one group for the
 * normal look and one each for the checked, checkable, focused, pressed, selected and enabled
 * states. applyShape passes each group to createShape. createShape returns null for an all-zero
 * group and otherwise builds a GradientDrawable and adds one to a ShapeState counter shared by all
 * seven calls. That final count decides the outcome: leave the background alone, use the normal
 * shape directly, or build a StateListDrawable. Its entries are added in a fixed priority order,
 * with a catch-all default entry last.
 */
package app.ui.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import core.base.ext.size.dp2px

/**
 * Converts dp to pixels through the context's dp2px extension and widens the result to Float, the
 * type the corner, dash and gradient-radius setters take.
 */
fun dpToPx(view: View, value: Float): Float {
    return view.context.dp2px(value).toFloat()
}

/**
 * @param radius 圆角弧度
 * @param leftTopRadius 左上角圆角弧度(当[radius]为0时生效)
 * @param leftBottomRadius 左下角圆角弧度(当[radius]为0时生效)
 * @param rightBottomRadius 右下角圆角弧度(当[radius]为0时生效)
 * @param rightTopRadius 右上角圆角弧度(当[radius]为0时生效)
 * @param solidColor [GradientDrawable]填充颜色
 * @param strokeColor [GradientDrawable]边框颜色
 * @param strokeWidth [GradientDrawable]边框宽度
 * @param dashWidth [GradientDrawable]边框虚线的宽度
 * @param dashGap [GradientDrawable]边框虚线的间隔
 * @param gradientOrientation [GradientDrawable]渐变颜色的渐变方向
 * @param gradientType [GradientDrawable]渐变类型
 * @param startColor [GradientDrawable]渐变起始颜色
 * @param endColor [GradientDrawable]渐变终止颜色
 * @param centerColor [GradientDrawable]中心渐变色
 * @param centerX [GradientDrawable]径向渐变时径向的圆心X方向上的相对位置
 * @param centerY [GradientDrawable]径向渐变时径向的圆心Y方向上的相对位置
 * @param gradientRadius [GradientDrawable]当渐变类型为GradientDrawable.RADIAL_GRADIENT时,设置渐变色扩散的半径
 *
 */

fun applyShape(
    view: View,
    radius: Float,
    leftTopRadius: Float,
    leftBottomRadius: Float,
    rightBottomRadius: Float,
    rightTopRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    gradientOrientation: Int,
    gradientType: Int,
    startColor: Int,
    centerColor: Int,
    endColor: Int,
    centerX: Float,
    centerY: Float,
    gradientRadius: Float,

    ptRadius: Float,
    ptLeftTopRadius: Float,
    ptLeftBottomRadius: Float,
    ptRightBottomRadius: Float,
    ptRightTopRadius: Float,
    ptSolidColor: Int,
    ptStrokeColor: Int,
    ptStrokeWidth: Float,
    ptDashWidth: Float,
    ptDashGap: Float,
    ptGradientOrientation: Int,
    ptGradientType: Int,
    ptStartColor: Int,
    ptCenterColor: Int,
    ptEndColor: Int,
    ptCenterX: Float,
    ptCenterY: Float,
    ptGradientRadius: Float,

    ptcRadius: Float,
    ptcLeftTopRadius: Float,
    ptcLeftBottomRadius: Float,
    ptcRightBottomRadius: Float,
    ptcRightTopRadius: Float,
    ptcSolidColor: Int,
    ptcStrokeColor: Int,
    ptcStrokeWidth: Float,
    ptcDashWidth: Float,
    ptcDashGap: Float,
    ptcGradientOrientation: Int,
    ptcGradientType: Int,
    ptcStartColor: Int,
    ptcCenterColor: Int,
    ptcEndColor: Int,
    ptcCenterX: Float,
    ptcCenterY: Float,
    ptcGradientRadius: Float,

    fRadius: Float,
    fLeftTopRadius: Float,
    fLeftBottomRadius: Float,
    fRightBottomRadius: Float,
    fRightTopRadius: Float,
    fSolidColor: Int,
    fStrokeColor: Int,
    fStrokeWidth: Float,
    fDashWidth: Float,
    fDashGap: Float,
    fGradientOrientation: Int,
    fGradientType: Int,
    fStartColor: Int,
    fCenterColor: Int,
    fEndColor: Int,
    fCenterX: Float,
    fCenterY: Float,
    fGradientRadius: Float,

    pRadius: Float,
    pLeftTopRadius: Float,
    pLeftBottomRadius: Float,
    pRightBottomRadius: Float,
    pRightTopRadius: Float,
    pSolidColor: Int,
    pStrokeColor: Int,
    pStrokeWidth: Float,
    pDashWidth: Float,
    pDashGap: Float,
    pGradientOrientation: Int,
    pGradientType: Int,
    pStartColor: Int,
    pCenterColor: Int,
    pEndColor: Int,
    pCenterX: Float,
    pCenterY: Float,
    pGradientRadius: Float,

    sRadius: Float,
    sLeftTopRadius: Float,
    sLeftBottomRadius: Float,
    sRightBottomRadius: Float,
    sRightTopRadius: Float,
    sSolidColor: Int,
    sStrokeColor: Int,
    sStrokeWidth: Float,
    sDashWidth: Float,
    sDashGap: Float,
    sGradientOrientation: Int,
    sGradientType: Int,
    sStartColor: Int,
    sCenterColor: Int,
    sEndColor: Int,
    sCenterX: Float,
    sCenterY: Float,
    sGradientRadius: Float,

    eRadius: Float,
    eLeftTopRadius: Float,
    eLeftBottomRadius: Float,
    eRightBottomRadius: Float,
    eRightTopRadius: Float,
    eSolidColor: Int,
    eStrokeColor: Int,
    eStrokeWidth: Float,
    eDashWidth: Float,
    eDashGap: Float,
    eGradientOrientation: Int,
    eGradientType: Int,
    eStartColor: Int,
    eCenterColor: Int,
    eEndColor: Int,
    eCenterX: Float,
    eCenterY: Float,
    eGradientRadius: Float,

    nd: Drawable?,
    ptd: Drawable?,
    ptcd: Drawable?,
    fd: Drawable?,
    pd: Drawable?,
    sd: Drawable?,
    ed: Drawable?,
) {

    // Counter shared by the seven calls below; each createShape call that returns a drawable adds
    // one, so afterwards it holds 0 to 7.
    val shapeState = ShapeState(0)
    val normal = createShape(
        view, shapeState,
        radius, leftTopRadius, leftBottomRadius, rightBottomRadius, rightTopRadius,
        solidColor, strokeColor, strokeWidth, dashWidth, dashGap,
        gradientOrientation, gradientType, startColor, centerColor, endColor,
        centerX, centerY, gradientRadius
    )
    val pressedTint = createShape(
        view, shapeState,
        ptRadius, ptLeftTopRadius, ptLeftBottomRadius, ptRightBottomRadius, ptRightTopRadius,
        ptSolidColor, ptStrokeColor, ptStrokeWidth, ptDashWidth, ptDashGap,
        ptGradientOrientation, ptGradientType, ptStartColor, ptCenterColor, ptEndColor,
        ptCenterX, ptCenterY, ptGradientRadius
    )
    val pressedTintCheckable = createShape(
        view, shapeState,
        ptcRadius, ptcLeftTopRadius, ptcLeftBottomRadius, ptcRightBottomRadius, ptcRightTopRadius,
        ptcSolidColor, ptcStrokeColor, ptcStrokeWidth, ptcDashWidth, ptcDashGap,
        ptcGradientOrientation, ptcGradientType, ptcStartColor, ptcCenterColor, ptcEndColor,
        ptcCenterX, ptcCenterY, ptcGradientRadius
    )
    val fTint = createShape(
        view, shapeState,
        fRadius, fLeftTopRadius, fLeftBottomRadius, fRightBottomRadius, fRightTopRadius,
        fSolidColor, fStrokeColor, fStrokeWidth, fDashWidth, fDashGap,
        fGradientOrientation, fGradientType, fStartColor, fCenterColor, fEndColor,
        fCenterX, fCenterY, fGradientRadius
    )
    val pTint = createShape(
        view, shapeState,
        pRadius, pLeftTopRadius, pLeftBottomRadius, pRightBottomRadius, pRightTopRadius,
        pSolidColor, pStrokeColor, pStrokeWidth, pDashWidth, pDashGap,
        pGradientOrientation, pGradientType, pStartColor, pCenterColor, pEndColor,
        pCenterX, pCenterY, pGradientRadius
    )
    val sTint = createShape(
        view, shapeState,
        sRadius, sLeftTopRadius, sLeftBottomRadius, sRightBottomRadius, sRightTopRadius,
        sSolidColor, sStrokeColor, sStrokeWidth, sDashWidth, sDashGap,
        sGradientOrientation, sGradientType, sStartColor, sCenterColor, sEndColor,
        sCenterX, sCenterY, sGradientRadius
    )
    val eTint = createShape(
        view, shapeState,
        eRadius, eLeftTopRadius, eLeftBottomRadius, eRightBottomRadius, eRightTopRadius,
        eSolidColor, eStrokeColor, eStrokeWidth, eDashWidth, eDashGap,
        eGradientOrientation, eGradientType, eStartColor, eCenterColor, eEndColor,
        eCenterX, eCenterY, eGradientRadius
    )


    // No group had any non-zero attribute, so the view's existing background is left untouched.
    if (shapeState.value == 0) {
        return
    }
    // 只生成了默认状态的shape时直接作为背景
    if (shapeState.value == 1 && null != normal) {
        view.background = normal
        return
    }


    // Reached when two or more shapes exist, or when the only shape is not the normal one.
    // StateListDrawable draws the first added entry whose states all match the view, so the order
    // of the addState calls below sets priority: checked, checkable, focused, pressed, selected,
    // enabled, then the default. For example, a view that is both checked and pressed shows the
    // checked shape.
    val stateDrawable = StateListDrawable()


    pressedTint?.let {
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_checked
            ), it)
    }

    pressedTintCheckable?.let {
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_checkable
            ), it
        )
    }

    fTint?.let {
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_focused
            ), it
        )
    }


    pTint?.let {
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_pressed
            ), it
        )
    }

    sTint?.let {
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_selected
            ), it
        )
    }

    // An enabled view carries state_enabled, so whenever it is enabled and no earlier entry
    // matched, this entry is chosen ahead of the default.
    eTint?.let {
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_enabled
            ), it
        )
    }

    // A state spec starting with 0 matches any state, so this last entry acts as the fallback. The
    // normal shape is preferred; otherwise the view's previous background is used, read here
    // before the assignment below replaces it. If neither exists, the list has no fallback entry.
    if (null != normal) {
        stateDrawable.addState(intArrayOf(0), normal)
    } else if (null != view.background) {
        stateDrawable.addState(intArrayOf(0), view.background)
    }
    view.background = stateDrawable
}

/**
 * Builds one GradientDrawable from a group of dp-based attributes, or returns null when all
 * eighteen are zero. A colour value of 0 counts as unset throughout, so a fully transparent colour
 * cannot be requested. Each non-null result increments shapeState.
 */
fun createShape(
    view: View,
    shapeState: ShapeState,
    radius: Float,
    leftTopRadius: Float,
    leftBottomRadius: Float,
    rightBottomRadius: Float,
    rightTopRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    gradientOrientation: Int,
    gradientType: Int,
    startColor: Int,
    centerColor: Int,
    endColor: Int,
    centerX: Float,
    centerY: Float,
    gradientRadius: Float,
): Drawable? {
    // 所有属性都为0时不生成shape
    if (isZeroFloat(radius) &&
        isZeroFloat(leftTopRadius) &&
        isZeroFloat(leftBottomRadius) &&
        isZeroFloat(rightBottomRadius) &&
        isZeroFloat(rightTopRadius) &&
        isZeroInt(solidColor) &&
        isZeroInt(strokeColor) &&
        isZeroFloat(strokeWidth) &&
        isZeroFloat(dashWidth) &&
        isZeroFloat(dashGap) &&
        isZeroInt(gradientOrientation) &&
        isZeroInt(gradientType) &&
        isZeroInt(startColor) &&
        isZeroInt(centerColor) &&
        isZeroInt(endColor) &&
        isZeroFloat(centerX) &&
        isZeroFloat(centerY) &&
        isZeroFloat(gradientRadius)
    ) {
        // Returns before the counter is touched, so empty groups do not count toward applyShape's
        // single-shape case.
        return null
    }
    val shape = GradientDrawable()
    // A non-zero radius overrides all four per-corner values. Otherwise the eight entries are x/y
    // pairs in the order top-left, top-right, bottom-right, bottom-left. For example, radius 0
    // with leftTopRadius 8 and the rest 0 puts dpToPx(8) in the first pair and converted zeros in
    // the others.
    shape.cornerRadii = if (radius == 0F) {
        floatArrayOf(
            dpToPx(view, leftTopRadius), dpToPx(view, leftTopRadius),
            dpToPx(view, rightTopRadius), dpToPx(view, rightTopRadius),
            dpToPx(view, rightBottomRadius), dpToPx(view, rightBottomRadius),
            dpToPx(view, leftBottomRadius), dpToPx(view, leftBottomRadius)
        )
    } else {
        val mRadius = dpToPx(view, radius)
        floatArrayOf(
            mRadius, mRadius,
            mRadius, mRadius,
            mRadius, mRadius,
            mRadius, mRadius
        )
    }

    // A solid fill takes precedence; the gradient colours, type, orientation and centre are
    // ignored whenever solidColor is non-zero.
    if (solidColor != 0) {
        shape.setColor(solidColor)
    } else {
        // With neither a solid colour nor any gradient colour, no fill colour is set, yet the
        // shape still gets its corners and stroke.
        if (startColor != 0 || centerColor != 0 || endColor != 0) {
            // A centerColor of 0 drops the middle stop. For example, start 0xFFFF0000, center 0
            // and end 0xFF0000FF give a two-stop red-to-blue gradient, while a zero start or end
            // stays in the array as a transparent stop.
            shape.colors =
                if (centerColor != 0) intArrayOf(startColor, centerColor, endColor) else intArrayOf(startColor, endColor)
            // Passed through unchanged; the platform constants are 0 for linear, 1 for radial and
            // 2 for sweep.
            shape.gradientType = gradientType
            // Codes 0 to 7 move the gradient's start side 45 degrees clockwise each step,
            // beginning at the top. Any other code falls back to TOP_BOTTOM, the same as 0.
            shape.orientation = when (gradientOrientation) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
            // Only the radial type (1) gets a centre and radius. A centre coordinate of 0 is read
            // as unset and becomes 0.5, the middle, so a centre exactly at 0 cannot be set.
            if (gradientType == 1) {
                shape.setGradientCenter(
                    if (centerX == 0F) 0.5F else centerX,
                    if (centerY == 0F) 0.5F else centerY
                )
                shape.gradientRadius = dpToPx(view, gradientRadius)
            }

        }
    }
    // The count is taken after the fill and before the stroke; each shape that passed the all-zero
    // check is counted, whatever it holds.
    shapeState.value += 1

    // The stroke is applied even when its width and colour are 0. The width goes through dp2px
    // directly because this setStroke overload takes an int width. A dash width of 0 draws a
    // continuous line.
    shape.setStroke(
        view.context.dp2px(strokeWidth),
        strokeColor,
        dpToPx(view, dashWidth),
        dpToPx(view, dashGap)
    )

    return shape
}


fun isZeroInt(value: Int): Boolean {
    return value == 0
}

/**
 * Uses an exact comparison, so any non-zero value, however small, counts as set in createShape's
 * all-zero check.
 */
fun isZeroFloat(value: Float): Boolean {
    return value == 0F
}
