package app.ads.nativead.template.citypicker.utils;

import android.content.Context;

/** dp to pixels by the display density. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
