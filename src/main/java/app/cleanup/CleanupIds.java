package app.cleanup;

// Layout ids of the cleanup pages, under the names the code reads them by.
public final class CleanupIds {
    public static final int cleanup_app_manager_dialog_loading = app.R.layout.cleanup_app_manager_dialog_loading;
    public static final int cleanup_item_app_manager_page_install_time = app.R.layout.cleanup_item_app_manager_page_install_time;
}
