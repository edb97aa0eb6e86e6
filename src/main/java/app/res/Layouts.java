package app.res;

// Layout ids of the Android/data hint page; more join as their pages do.
public final class Layouts {
    public static final int dialog_android_data_activity = app.R.layout.dialog_android_data_activity;
}
