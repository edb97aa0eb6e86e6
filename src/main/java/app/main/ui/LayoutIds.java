package app.main.ui;

// Layout ids of the scene bindings (app/ui/binding), under the names they read them by.
public final class LayoutIds {
    public static final int scenes_common_include_watch_tip = app.R.layout.scenes_include_watch_tip;
}
