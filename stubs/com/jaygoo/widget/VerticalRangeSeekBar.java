package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Stand-in for Jay-Goo's VerticalRangeSeekBar (not served): the {@link RangeSeekBar} stand-in, dragged from bottom to top. */
public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float fractionOf(MotionEvent event) {
        return getHeight() == 0 ? 0f : 1f - event.getY() / getHeight();
    }
}
