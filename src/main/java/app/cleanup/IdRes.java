package app.cleanup;

// Id ids of the cleanup pages, under the names the code reads them by.
public final class IdRes {
    public static final int iv_loading = app.R.id.iv_loading;
}
