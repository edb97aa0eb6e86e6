package com.vellafen.baselib.view.selector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view of the scan pages' title bar (the bindings hold it); it draws its image as set. */
public class SelectorImageView extends AppCompatImageView {
    public SelectorImageView(Context context) {
        super(context);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
