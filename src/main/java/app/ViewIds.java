package app;

// View ids of the tools pages.
public final class ViewIds {
    public static final int audio_do = app.R.id.audio_do;
    public static final int button = app.R.id.button;
    public static final int notify_app_switch = app.R.id.notify_app_switch;
}
