package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view as tall as the status bar, so that a page drawn under the status bar starts below it. */
public class EmptyStatusBarView extends View {

    public EmptyStatusBarView(Context context) {
        this(context, null);
    }

    public EmptyStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) height = getResources().getDimensionPixelSize(id);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
