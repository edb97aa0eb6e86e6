package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an image view that keeps the smallest zoom
 * scale it is given. Only the members the code calls.
 */
public class PhotoView extends AppCompatImageView {
    private float minimumScale = 1f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }
}
