package app;

// Drawable ids of the tools pages (notification cleaner, magnifier).
public final class AppResources {
    public static final int ic_notify_select = app.R.drawable.ic_notify_select;
    public static final int ic_notify_normal = app.R.drawable.ic_notify_normal;
}
