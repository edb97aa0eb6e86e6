package app.ads.nativead.template.citypicker.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The drawable (or colour) of a resource id; none for 0. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable createDrawable(Context context, int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }
}
