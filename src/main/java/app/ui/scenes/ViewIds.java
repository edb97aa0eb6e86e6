/*
 * Collects view ids of the scene and tools bindings in one class. Each field copies the app.R.id
 * entry of the same name, so a field name can only change together with that resource id, odd
 * spellings included.
 */
package app.ui.scenes;

// View ids of the scene and tools bindings (app/ui/binding).
public final class ViewIds {
    public static final int appbar = app.R.id.appbar;
    public static final int content_detail_desc_tv = app.R.id.content_detail_desc_tv;
    public static final int content_detail_layout = app.R.id.content_detail_layout;
    public static final int content_detail_name_tv = app.R.id.content_detail_name_tv;
    public static final int content_iv = app.R.id.content_iv;
    public static final int content_layout = app.R.id.content_layout;
    public static final int focus_view = app.R.id.focus_view;
    public static final int header_layout = app.R.id.header_layout;
    public static final int ib_btnOK_phone = app.R.id.ib_btnOK_phone;
    public static final int ib_btn_flashlight = app.R.id.ib_btn_flashlight;
    public static final int ib_btn_picture = app.R.id.ib_btn_picture;
    /**
     * The ids of NotifyBaseBinding's list, title bar and text view.
     */
    public static final int notifyAppContainer = app.R.id.notifyAppContainer;
    public static final int notify_app_new_titleBar = app.R.id.notify_app_new_titleBar;
    /**
     * The ids of SpeedBinding's recommond text and speedRecycler list.
     */
    public static final int recommond = app.R.id.recommond;
    public static final int scenes_textview5 = app.R.id.scenes_textview5;
    public static final int speed_recycler = app.R.id.speed_recycler;
    public static final int tv_magnifier_Light = app.R.id.tv_magnifier_Light;
    public static final int tv_magnifier_back = app.R.id.tv_magnifier_back;
    public static final int tv_magnifier_big = app.R.id.tv_magnifier_big;
    public static final int tv_magnifier_dark = app.R.id.tv_magnifier_dark;
    public static final int tv_magnifier_small = app.R.id.tv_magnifier_small;
    public static final int tv_magnifier_switch = app.R.id.tv_magnifier_switch;
    /**
     * Named exactly as the resource id, like every field here; renaming one needs the layout id
     * renamed too.
     */
    public static final int verrical_seek_bar_brightness = app.R.id.verrical_seek_bar_brightness;
    public static final int verrical_seek_bar_size = app.R.id.verrical_seek_bar_size;
    public static final int viewFinder = app.R.id.viewFinder;
}
