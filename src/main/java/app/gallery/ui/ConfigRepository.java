package app.gallery.ui;

// Layout ids of the recycle bin and the gallery, under the names the code reads them by.
public final class ConfigRepository {
    public static final int cleanupx_activity_recycled = app.R.layout.cleanupx_activity_recycled;
    public static final int cleanupx_item_gallery = app.R.layout.cleanupx_item_gallery;
    public static final int cleanupx_item_bucket = app.R.layout.cleanupx_item_bucket;
}
