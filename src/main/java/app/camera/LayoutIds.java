package app.camera;

// Layout ids of the magic camera's bindings (app/camera/databinding).
public final class LayoutIds {
    public static final int magic_layout_result = app.R.layout.magic_layout_result;
}
