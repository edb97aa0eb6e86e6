package app.camera;

// Layout ids of the magic camera's bindings (app/camera/databinding).
public final class LayoutIds {
    public static final int magic_layout_result = app.R.layout.magic_layout_result;
    public static final int magic_camera_red_count_time = app.R.layout.magic_camera_red_count_time;
    public static final int magic_fragment_main_scroll_part = app.R.layout.magic_fragment_main_scroll_part;
}
