package app.gles.filter.effect;

import android.content.Context;

/** {@link ZoomView}'s last stage, with its intensity: the {@link BasicFilter}, under the name ZoomView uses. */
public class CleanViewHolder extends BasicFilter {
    public CleanViewHolder(Context context) {
        super(context);
    }
}
