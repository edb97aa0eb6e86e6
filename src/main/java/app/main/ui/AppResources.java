package app.main.ui;

/** The drawables that the cleanup item binding names, under the holder name it imports (the app's R values). */
public final class AppResources {
    public static final int cleanup_icon_arrow_up = app.R.drawable.cleanup_icon_arrow_up;
    public static final int cleanup_icon_arrow_down = app.R.drawable.cleanup_icon_arrow_down;
    public static final int cleanup_icon_check_sel = app.R.drawable.cleanup_icon_check_sel;
    public static final int cleanup_icon_check_nor = app.R.drawable.cleanup_icon_check_nor;

    private AppResources() {
    }
}
