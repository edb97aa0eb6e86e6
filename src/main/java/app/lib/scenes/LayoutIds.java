package app.lib.scenes;

// Layout ids of the speaker-dust page.
public final class LayoutIds {
    public static final int dust_fragment = app.R.layout.dust_fragment;
}
