package app.cleanup;

// Drawable ids of the cleanup pages, under the names the code reads them by.
public final class DrawableIds {
    public static final int app_manager_pop_up = app.R.drawable.app_manager_pop_up;
}
