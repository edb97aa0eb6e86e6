/*
 * Copies drawable ids from the app's R class into public static final fields, so code in other
 * packages can name them through this one class. Each field holds the same int as its R.drawable
 * entry of the same name. The class has no methods and no state that changes.
 */
package app;

// Drawable ids of the tools pages (tools tab, notification cleaner, magnifier).
public final class AppResources {
    /**
     * A pair of drawables for one item, one per state in its name; a caller swaps between them, so
     * both resources must exist.
     */
    public static final int ic_notify_select = app.R.drawable.ic_notify_select;
    public static final int ic_notify_normal = app.R.drawable.ic_notify_normal;
    /**
     * If a resource named here is renamed or removed, compilation fails on this line, not at the
     * caller that uses the field.
     */
    public static final int cleanup_icon_fdj = app.R.drawable.cleanup_icon_fdj;
    public static final int cleanup_icon_sbcc = app.R.drawable.cleanup_icon_sbcc;
    public static final int cleanup_icon_tzql = app.R.drawable.cleanup_icon_tzql;
    public static final int cleanup_icon_znyl = app.R.drawable.cleanup_icon_znyl;
    public static final int cleanup_icon_tools_weather = app.R.drawable.cleanup_icon_tools_weather;
    public static final int cleanup_icon_tools_calendar = app.R.drawable.cleanup_icon_tools_calendar;
    public static final int cleanup_icon_tools_flow = app.R.drawable.cleanup_icon_tools_flow;
    public static final int cleanup_icon_tools_parameter = app.R.drawable.cleanup_icon_tools_parameter;
    /**
     * The open and close flashlight drawables form a pair that a caller switches between.
     */
    public static final int cleanup_icon_tools_flashlight_open = app.R.drawable.cleanup_icon_tools_flashlight_open;
    public static final int cleanup_icon_tools_flashlight_close = app.R.drawable.cleanup_icon_tools_flashlight_close;
    public static final int cleanup_icon_tools_font = app.R.drawable.cleanup_icon_tools_font;
    public static final int cleanup_icon_tools_alarm = app.R.drawable.cleanup_icon_tools_alarm;
    public static final int cleanup_icon_tools_album = app.R.drawable.cleanup_icon_tools_album;
    public static final int ic_magnifier_shooting_flashlight_not = app.R.drawable.ic_magnifier_shooting_flashlight_not;
    public static final int ic_magnifier_shooting_flashlight_sel = app.R.drawable.ic_magnifier_shooting_flashlight_sel;
}
