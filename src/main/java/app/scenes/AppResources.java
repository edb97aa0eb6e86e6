/*
 * Re-exports the drawable ids used by the scene pages and widgets from the app's R class. Each
 * field holds the R.drawable id of the same name, so renaming or removing a drawable resource
 * means changing the matching field here, or the build fails.
 */
package app.scenes;

// Drawable ids of the scene pages and widgets.
public final class AppResources {
    public static final int ic_velocity_function = app.R.drawable.ic_velocity_function;
    public static final int ic_wechat_function = app.R.drawable.ic_wechat_function;
    /**
     * The double underscore matches the resource's own name; the field must keep the exact name
     * that R generates.
     */
    public static final int ic__mobilacceleration_function = app.R.drawable.ic__mobilacceleration_function;
    public static final int scenes_app_manager_icon = app.R.drawable.scenes_app_manager_icon;
    public static final int ic_saving_function = app.R.drawable.ic_saving_function;
    public static final int ic_antivirus_function = app.R.drawable.ic_antivirus_function;
    public static final int ic_garbagecleaning_function = app.R.drawable.ic_garbagecleaning_function;
    public static final int ic_hortvideo_function = app.R.drawable.ic_hortvideo_function;
    public static final int ic_camera_function = app.R.drawable.ic_camera_function;
    public static final int ic_networkacceleration_function = app.R.drawable.ic_networkacceleration_function;
    public static final int ic_qq_function = app.R.drawable.ic_qq_function;
    /**
     * scenes_cir_1 to scenes_cir_12 are twelve separate drawables; callers that pick one by number
     * must stay within 1 to 12.
     */
    public static final int scenes_cir_1 = app.R.drawable.scenes_cir_1;
    public static final int scenes_cir_2 = app.R.drawable.scenes_cir_2;
    public static final int scenes_cir_3 = app.R.drawable.scenes_cir_3;
    public static final int scenes_cir_4 = app.R.drawable.scenes_cir_4;
    public static final int scenes_cir_5 = app.R.drawable.scenes_cir_5;
    public static final int scenes_cir_6 = app.R.drawable.scenes_cir_6;
    public static final int scenes_cir_7 = app.R.drawable.scenes_cir_7;
    public static final int scenes_cir_8 = app.R.drawable.scenes_cir_8;
    public static final int scenes_cir_9 = app.R.drawable.scenes_cir_9;
    public static final int scenes_cir_10 = app.R.drawable.scenes_cir_10;
    public static final int scenes_cir_11 = app.R.drawable.scenes_cir_11;
    public static final int scenes_cir_12 = app.R.drawable.scenes_cir_12;
}
