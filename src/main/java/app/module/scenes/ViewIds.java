package app.module.scenes;

// View ids of the scene pages and widgets.
public final class ViewIds {
    public static final int percent = app.R.id.percent;
    public static final int percent_icon = app.R.id.percent_icon;
    public static final int rootView = app.R.id.rootView;
}
