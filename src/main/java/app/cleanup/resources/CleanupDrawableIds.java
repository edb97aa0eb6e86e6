/*
 * Maps the drawable resources of the cleanup lists to constants of the same names, each equal to
 * its app.R.drawable value. The class holds no logic and no state; callers pick a drawable by
 * reading a field.
 */
package app.cleanup.resources;

// Drawable ids of the cleanup lists, under the names the code reads them by.
public final class CleanupDrawableIds {
    /**
     * Several entries come in pairs named for two states, such as arrow down and up, or box sel
     * and nor.
     */
    public static final int cleanup_icon_arrow_down_black = app.R.drawable.cleanup_icon_arrow_down_black;
    public static final int cleanup_icon_arrow_up_black = app.R.drawable.cleanup_icon_arrow_up_black;
    public static final int cleanup_box_round_sel = app.R.drawable.cleanup_box_round_sel;
    public static final int cleanup_box_round_nor = app.R.drawable.cleanup_box_round_nor;
    /**
     * Icons named by file kind, doc through txt, followed by cleanup_icon_other.
     */
    public static final int cleanup_icon_doc = app.R.drawable.cleanup_icon_doc;
    public static final int cleanup_icon_ppt = app.R.drawable.cleanup_icon_ppt;
    public static final int cleanup_icon_xsl = app.R.drawable.cleanup_icon_xsl;
    public static final int cleanup_icon_pdf = app.R.drawable.cleanup_icon_pdf;
    public static final int cleanup_icon_txt = app.R.drawable.cleanup_icon_txt;
    public static final int cleanup_icon_other = app.R.drawable.cleanup_icon_other;
    /**
     * Each constant's name must equal the resource's own name, because its value is read from the
     * app.R.drawable field of that name.
     */
    public static final int cleanup_box_recovery_selet = app.R.drawable.cleanup_box_recovery_selet;
    public static final int cleanup_box_recovery_nor = app.R.drawable.cleanup_box_recovery_nor;
    public static final int cleanup_box_select_all_selet = app.R.drawable.cleanup_box_select_all_selet;
    public static final int cleanup_box_select_all_nor = app.R.drawable.cleanup_box_select_all_nor;
    public static final int cleanup_shape_btn_sel = app.R.drawable.cleanup_shape_btn_sel;
    public static final int cleanup_icon_arrow_down = app.R.drawable.cleanup_icon_arrow_down;
    public static final int cleanup_icon_arrow_up = app.R.drawable.cleanup_icon_arrow_up;
    public static final int cleanup_junk_waring = app.R.drawable.cleanup_junk_waring;
    public static final int cleanup_divider = app.R.drawable.cleanup_divider;
}
