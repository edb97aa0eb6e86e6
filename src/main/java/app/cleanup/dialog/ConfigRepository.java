package app.cleanup.dialog;

// Layout ids of the cleanup dialogs, under the names the code reads them by.
public final class ConfigRepository {
    public static final int cleanupx_dialog_album = app.R.layout.cleanupx_dialog_album;
}
