/*
 * Draws a spinning loading indicator made of two arcs, each with a shadow copy shifted down and
 * right. The constructor reads styled attributes into the public fields and sets up the one shared
 * Paint. onSizeChanged builds the arc and shadow rectangles and resets the arc length. onDraw
 * paints from those fields, then advances the angles and the arc length and calls invalidate, so
 * each visible frame schedules the next one.
 */
package com.mc.cpyr.module_photo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import common.resources.modules.photo.PhotoResourceIds;
import common.util.strings.codec.xor.XorDecryptor;

/**
 * 旋转加载view,双圆弧，交替绘制
 */
public class RotateLoading extends View {

    public int loadingColor = Color.WHITE;
    /**
     * Field initializers run after the View constructor, so getResources is already usable by
     * dp2px here; the constructor then replaces these dp defaults with any values given as
     * attributes.
     */
    public int loadingWidth = dp2px(6);
    public int shadowOffset = dp2px(2);
    public boolean loadingVisible = true;

    public Paint paint = new Paint();
    /**
     * loading圆弧的矩形区域
     */
    public RectF arcRect;
    /**
     * 阴影的圆弧矩形区域
     */
    public RectF shadowRect;

    /**
     * 从loading开的起始角度
     */
    public int topDegree = 10;
    /**
     * 第二个loading圆弧的起始角度
     */
    public int bottomDegree = 190;
    /**
     * 控制圆弧长度变化的变量
     */
    public float arcLength;
    /**
     * 弧长是增长还是缩短
     */
    public boolean increasing = true;


    public RotateLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Each attribute falls back to the field's current default when it is absent; the default
        // degrees 10 and 190 keep the two arcs 180 degrees apart.
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, PhotoResourceIds.RotateLoading);
        loadingColor = ta.getColor(PhotoResourceIds.RotateLoading_loading_color, loadingColor);
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        loadingWidth = (int) ta.getDimension(PhotoResourceIds.RotateLoading_loading_width, loadingWidth);
        shadowOffset = (int) ta.getDimension(PhotoResourceIds.RotateLoading_shadow_offset, shadowOffset);
        loadingVisible = ta.getBoolean(PhotoResourceIds.RotateLoading_loading_visible, loadingVisible);
        topDegree = ta.getInt(PhotoResourceIds.RotateLoading_loading_top_degree, 10);
        bottomDegree = ta.getInt(PhotoResourceIds.RotateLoading_loading_bottom_degree, 190);
        // recycle must come after the last read from the TypedArray.
        ta.recycle();

        paint.setColor(loadingColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(loadingWidth);
        // The stroke width set here also sets the inset that onSizeChanged gives the rectangles.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 根据分辨率将单位为dp的数值，转换为px
     */
    public final int dp2px(int dpValue) {
        // applyDimension multiplies by the display density, e.g. 6 dp at density 3.0 gives 18 px;
        // the cast drops any fraction.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        return (int) px;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here skips every invalidate call below, so while the view is hidden the
        // animation loop stops.
        if(!loadingVisible) return;

        // The shadow pair is drawn first in its own color so the loading arcs paint over it; the
        // color is set back to loadingColor before the second pair.
        paint.setColor(Color.parseColor(XorDecryptor.decrypt(new byte[]{}, 140)));
        canvas.drawArc(shadowRect,topDegree,arcLength,false,paint);
        canvas.drawArc(shadowRect,bottomDegree,arcLength,false,paint);

        paint.setColor(loadingColor);
        canvas.drawArc(arcRect,topDegree,arcLength,false,paint);
        canvas.drawArc(arcRect,bottomDegree,arcLength,false,paint);

        //移动角度，不断的绘制就能产生旋转的效果
        topDegree += 10;
        bottomDegree += 10;
        // Wraps only when the angle is strictly above 360, so exactly 360 is kept for a frame;
        // drawArc treats it the same as 0.
        if(topDegree > 360){
            topDegree = topDegree - 360;
        }
        if(bottomDegree > 360){
            bottomDegree = bottomDegree - 360;
        }

        //圆弧的长度不断变化
        if(increasing){
            // The steps land exactly on the limits: from 10, adding 2.5 sixty times reaches 160,
            // and from 160, subtracting 5 thirty times reaches 10, so the arc shrinks twice as
            // fast as it grows.
            if(arcLength < 160){
                arcLength += 2.5;
                invalidate();
            }
        }else {
            if(arcLength > 10){
                arcLength -= 5;
                invalidate();
            }
        }
        //转换圆弧变化方向
        if(arcLength == 160 || arcLength == 10){
            // Exact float equality works because steps of 2.5 and 5 are represented exactly; at a
            // limit the branch above did not invalidate, so this invalidate keeps the loop
            // running.
            increasing = !increasing;
            invalidate();
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize restarts the arc at its minimum length of 10.
        arcLength = 10;

        // Inset by twice the stroke width on every side; e.g. w=h=100 with a 6 px stroke gives
        // (12,12,88,88).
        arcRect = new RectF(
                loadingWidth * 2,
                loadingWidth * 2,
                w - loadingWidth * 2,
                h - loadingWidth * 2
        );

        // Same size as arcRect but moved right and down by shadowOffset; with a 2 px offset the
        // example becomes (14,14,90,90).
        shadowRect = new RectF(
                loadingWidth * 2 + shadowOffset,
                loadingWidth * 2 + shadowOffset,
                w - loadingWidth * 2 + shadowOffset,
                h - loadingWidth * 2 + shadowOffset
        );
    }


    /**
     * 修改加载条颜色
     */
    public void setColor(int loadingBarColor) {
        // onDraw sets the paint color from this field on every frame, so the change shows on the
        // next draw.
        this.loadingColor = loadingBarColor;
    }

    /**
     * 设置阴影的偏移量
     */
    public void setShadowOffset(int shadowOffset) {
        // Takes dp; the rectangles read this field only in onSizeChanged, so a new offset appears
        // after the next size change.
        this.shadowOffset = dp2px(shadowOffset);
    }

    /**
     * 设置加载条的宽度
     */
    public void setWidth(int loadingBarWidth){
        // The stroke width applies on the next draw, but the rectangles' inset is recomputed only
        // in onSizeChanged.
        this.loadingWidth = dp2px(loadingBarWidth);
        paint.setStrokeWidth(loadingWidth);
    }
}
