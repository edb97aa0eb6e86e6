package app.gles.filter.effect;

import android.content.Context;

/** {@link ZoomView}'s scaled two-pass stage on the default shaders: the {@link CompositeFilter}, under the name ZoomView uses. */
public class EcLayoutEmptyScreenBinding extends CompositeFilter {
    public EcLayoutEmptyScreenBinding(Context context) {
        super(context);
    }
}
