package app.ads.res;

// Layout ids of the charging screen (EmptyScreenFragment) and its settings popup.
public final class LayoutIds {
    public static final int ec__layout_empty_screen = app.R.layout.ec__layout_empty_screen;
    public static final int cs__popupwindow_settings = app.R.layout.cs__popupwindow_settings;
}
