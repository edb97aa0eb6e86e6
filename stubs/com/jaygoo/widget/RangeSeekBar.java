package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Jay-Goo RangeSeekBar (com.github.Jay-Goo:RangeSeekBar is not served): a one-thumb seek bar with the
 * members the magnifier calls (range, interval, listener). A drag along the bar sets its value and tells the listener.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float minInterval = 0f;
    private float value = 0f;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4C8DF6);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max, float minInterval) {
        this.minProgress = min;
        this.maxProgress = max;
        this.minInterval = minInterval;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    /** Moves the thumb to this value (kept within the range), without telling the listener. */
    public void setProgress(float progress) {
        value = Math.max(minProgress, Math.min(maxProgress, progress));
        invalidate();
    }

    public float getMinInterval() {
        return minInterval;
    }

    /** The share of the bar (0..1) that a touch at this event lies on. */
    protected float fractionOf(MotionEvent event) {
        return getWidth() == 0 ? 0f : event.getX() / getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && event.getAction() == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this, true);
        float f = Math.max(0f, Math.min(1f, fractionOf(event)));
        value = minProgress + f * (maxProgress - minProgress);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, value, true);
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
