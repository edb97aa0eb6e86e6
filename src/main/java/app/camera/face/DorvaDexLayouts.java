package app.camera.face;

// Layout ids of the camera-side views (here the wallpaper detail's preview button); more join as their layouts do.
public final class DorvaDexLayouts {
    public static final int preview_view_progress_btn = app.R.layout.preview_view_progress_btn;
    public static final int change_bg_item_show_image = app.R.layout.change_bg_item_show_image;
    public static final int change_bg_dialog_tips = app.R.layout.change_bg_dialog_tips;
    public static final int camera_ad_waterfall_style = app.R.layout.camera_ad_waterfall_style;
    public static final int view_finger_up_down_component = app.R.layout.view_finger_up_down_component;
}
