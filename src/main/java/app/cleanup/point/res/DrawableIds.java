package app.cleanup.point.res;

// Drawable ids of the cleanup points list, under the names the code reads them by.
public final class DrawableIds {
    public static final int cleanup_icon_point_clean_alert = app.R.drawable.cleanup_icon_point_clean_alert;
    public static final int cleanup_icon_point_win = app.R.drawable.cleanup_icon_point_win;
    public static final int cleanup_icon_point_notify = app.R.drawable.cleanup_icon_point_notify;
    public static final int cleanup_icon_point_auto_clean = app.R.drawable.cleanup_icon_point_auto_clean;
}
