/*
 * Holds the int ids of animation resources, one public constant per name. The values rise in the
 * same alphabetical order as the names, mostly in steps of one.
 */
package app.ad.loader;

/**
 * Every value here is distinct. A new entry must not reuse an existing number, or two names would
 * compare equal.
 */
public final class AnimationResources {
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int api_anim_activity_close_enter = 2130771980;
    public static final int api_anim_activity_close_exit = 2130771981;
    public static final int api_anim_activity_open_enter = 2130771982;
    public static final int api_anim_activity_open_exit = 2130771983;
    public static final int api_anim_progress = 2130771984;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771996;
    /**
     * The run from abc_fade_in steps by one up to 2130771996. Numbering then resumes at
     * 2130771999, and later jumps land on 2130772008, 2130772011, 2130772023 and 2130772031.
     */
    public static final int design_bottom_sheet_slide_in = 2130771999;
    public static final int design_bottom_sheet_slide_out = 2130772000;
    public static final int design_snackbar_in = 2130772001;
    public static final int design_snackbar_out = 2130772002;
    public static final int fragment_fast_out_extra_slow_in = 2130772008;
    /**
     * These two finals are left blank and filled in the static block, so they are not compile-time
     * constants. Other classes read them at run time instead of inlining them, and neither can
     * serve as a case label in a switch.
     */
    public static final int fragment_replace_in_anim;
    public static final int fragment_replace_out_anim;
    public static final int mtrl_bottom_sheet_slide_in = 2130772023;
    public static final int mtrl_bottom_sheet_slide_out = 2130772024;
    public static final int mtrl_card_lowers_interpolator = 2130772025;
    public static final int sn_frag_bottom_in = 2130772031;
    public static final int sn_frag_bottom_out = 2130772032;

    static {
        fragment_replace_in_anim = 2130772011;
        fragment_replace_out_anim = 2130772012;
    }
}
