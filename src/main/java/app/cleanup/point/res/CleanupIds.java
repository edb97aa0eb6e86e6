package app.cleanup.point.res;

// Layout ids of the cleanup points list, under the names the code reads them by.
public final class CleanupIds {
    public static final int cleanup_item_point = app.R.layout.cleanup_item_point;
}
