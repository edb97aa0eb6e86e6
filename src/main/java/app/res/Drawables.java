package app.res;

// Drawable ids of the Android/data hint page; more join as their pages do.
public final class Drawables {
    public static final int shape_android_data_activity = app.R.drawable.shape_android_data_activity;
}
