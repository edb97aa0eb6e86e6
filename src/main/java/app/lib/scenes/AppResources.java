package app.lib.scenes;

// Drawable ids of the speaker-dust page's buttons.
public final class AppResources {
    public static final int shape_dust_bt_normal = app.R.drawable.shape_dust_bt_normal;
    public static final int shape_dust_bt_select = app.R.drawable.shape_dust_bt_select;
    public static final int shape_dust_change_normal = app.R.drawable.shape_dust_change_normal;
    public static final int shape_dust_change_select = app.R.drawable.shape_dust_change_select;
}
