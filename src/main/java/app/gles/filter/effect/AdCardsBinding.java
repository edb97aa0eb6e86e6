package app.gles.filter.effect;

import android.content.Context;

/** {@link ZoomView}'s scaled two-pass stage: the {@link DualFilter}, under the name ZoomView uses. */
public class AdCardsBinding extends DualFilter {
    public AdCardsBinding(Context context) {
        super(context);
    }
}
