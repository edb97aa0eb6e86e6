package app.navigation;

// Layout ids of the pipe (web page) module, under the names its binding mapper reads.
public final class PipeLayoutIds {
    public static final int pi__activity_toolbar_web = app.R.layout.pi__activity_toolbar_web;
    public static final int pi__layout_web = app.R.layout.pi_fragment_web;
    public static final int pi__layout_web_embed = app.R.layout.pi_layout_web_embed;
    public static final int pi__layout_web_toolbar = app.R.layout.pi_layout_web_toolbar;
}
