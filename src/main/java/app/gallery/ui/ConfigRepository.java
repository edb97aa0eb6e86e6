package app.gallery.ui;

// Layout ids of the recycle bin, under the names the code reads them by.
public final class ConfigRepository {
    public static final int cleanupx_activity_recycled = app.R.layout.cleanupx_activity_recycled;
}
