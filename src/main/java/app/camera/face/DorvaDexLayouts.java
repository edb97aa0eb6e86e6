package app.camera.face;

// Layout ids of the camera-side views (here the wallpaper detail's preview button); more join as their layouts do.
public final class DorvaDexLayouts {
    public static final int preview_view_progress_btn = app.R.layout.preview_view_progress_btn;
}
