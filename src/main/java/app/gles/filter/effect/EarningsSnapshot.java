package app.gles.filter.effect;

import android.content.Context;

/** {@link ZoomView}'s one-parameter stage: the {@link ParamFilter}, under the name ZoomView uses. */
public class EarningsSnapshot extends ParamFilter {
    public EarningsSnapshot(Context context) {
        super(context);
    }
}
