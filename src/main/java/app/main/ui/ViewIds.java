/*
 * Re-exports view ids of the app's R class under this package, each constant holding the same int
 * as the app.R.id field of the same name.
 */
package app.main.ui;

// View ids of the list-item and scene bindings (app/ui/binding).
public final class ViewIds {
    /**
     * Because each line reads an app.R.id field, removing or renaming a view id in its layout
     * breaks compilation here, so the two must change together.
     */
    public static final int cl_item = app.R.id.cl_item;
    public static final int cool_down_lottie = app.R.id.cool_down_lottie;
    public static final int cool_down_temperature_tv = app.R.id.cool_down_temperature_tv;
    public static final int item_desc_iv = app.R.id.item_desc_iv;
    public static final int item_icon_iv = app.R.id.item_icon_iv;
    public static final int item_size_tv = app.R.id.item_size_tv;
    public static final int item_title_iv = app.R.id.item_title_iv;
    public static final int left_icon_iv = app.R.id.left_icon_iv;
    public static final int photo = app.R.id.photo;
    public static final int play_icon = app.R.id.play_icon;
    public static final int root_layout = app.R.id.root_layout;
    public static final int security_check_count_tv = app.R.id.security_check_count_tv;
    public static final int security_check_lottie = app.R.id.security_check_lottie;
    public static final int security_check_percent_tv = app.R.id.security_check_percent_tv;
    public static final int security_check_tip_tv = app.R.id.security_check_tip_tv;
    public static final int task_layout = app.R.id.task_layout;
}
