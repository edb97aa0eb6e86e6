package app.scenes.tools.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A tools page's slider, whose drags a {@link SliderListener} follows. */
public class SliderView extends View {
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
