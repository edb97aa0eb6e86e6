package app.cleanup;

// Id ids of the cleanup pages, under the names the code reads them by.
public final class IdRes {
    public static final int iv_loading = app.R.id.iv_loading;
    public static final int rv_appList = app.R.id.rv_appList;
    public static final int search = app.R.id.search;
    public static final int unInstall_btn_size = app.R.id.unInstall_btn_size;
    public static final int btnOne = app.R.id.btnOne;
    public static final int btnTwo = app.R.id.btnTwo;
    public static final int fra_container = app.R.id.fra_container;
    // the cleanup point item's button (layout cleanup_item_point)
    public static final int fixit_btn = app.R.id.button;
}
