package app.cleanup;

// Style ids of the cleanup pages, under the names the code reads them by.
public final class StyleIds {
    public static final int LoadingDialogTheme = app.R.style.LoadingDialogTheme;
}
