/*
 * View resource IDs held as public static final ints, with names grouped under prefixes such as
 * accessibility_custom_action_, notification_ and tag_. Most fields have literal initializers.
 * Nine are blank finals that the static block assigns once, when the class is first initialized.
 */
package app.res.ids;

/**
 * Being final stops subclassing, and every member is a static int, so there is no instance state.
 */
public final class ViewIds {
    /**
     * Values follow the names' string order, not their numeric suffix: _1 is 2131361851, _10 is
     * 2131361852 and _2 is 2131361862. So an ID cannot be computed as a base plus the slot number.
     */
    public static final int accessibility_action_clickable_span = 2131361849;
    public static final int accessibility_custom_action_0 = 2131361850;
    public static final int accessibility_custom_action_1 = 2131361851;
    public static final int accessibility_custom_action_10 = 2131361852;
    public static final int accessibility_custom_action_11 = 2131361853;
    public static final int accessibility_custom_action_12 = 2131361854;
    public static final int accessibility_custom_action_13 = 2131361855;
    public static final int accessibility_custom_action_14 = 2131361856;
    public static final int accessibility_custom_action_15 = 2131361857;
    public static final int accessibility_custom_action_16 = 2131361858;
    public static final int accessibility_custom_action_17 = 2131361859;
    public static final int accessibility_custom_action_18 = 2131361860;
    public static final int accessibility_custom_action_19 = 2131361861;
    /**
     * The run resumes here after _19 (2131361861), which is why _2 is 2131361862.
     */
    public static final int accessibility_custom_action_2 = 2131361862;
    public static final int accessibility_custom_action_20 = 2131361863;
    public static final int accessibility_custom_action_21 = 2131361864;
    public static final int accessibility_custom_action_22 = 2131361865;
    public static final int accessibility_custom_action_23 = 2131361866;
    public static final int accessibility_custom_action_24 = 2131361867;
    public static final int accessibility_custom_action_25 = 2131361868;
    public static final int accessibility_custom_action_26 = 2131361869;
    public static final int accessibility_custom_action_27 = 2131361870;
    public static final int accessibility_custom_action_28 = 2131361871;
    public static final int accessibility_custom_action_29 = 2131361872;
    public static final int accessibility_custom_action_3 = 2131361873;
    public static final int accessibility_custom_action_30 = 2131361874;
    public static final int accessibility_custom_action_31 = 2131361875;
    public static final int accessibility_custom_action_4 = 2131361876;
    public static final int accessibility_custom_action_5 = 2131361877;
    public static final int accessibility_custom_action_6 = 2131361878;
    public static final int accessibility_custom_action_7 = 2131361879;
    public static final int accessibility_custom_action_8 = 2131361880;
    public static final int accessibility_custom_action_9 = 2131361881;
    /**
     * The accessibility entries above are contiguous from 2131361849 to 2131361881. From here on
     * the gaps between values vary.
     */
    public static final int action_container = 2131361893;
    public static final int action_divider = 2131361895;
    public static final int action_image = 2131361896;
    public static final int action_text = 2131361902;
    public static final int actions = 2131361903;
    public static final int async = 2131361969;
    public static final int blocking = 2131362019;
    public static final int chronometer = 2131362141;

    /**
     * clear and content have no initializer here; the static block sets them, so they are read at
     * run time rather than inlined as constants.
     */
    public static final int clear;
    public static final int content;
    public static final int dialog_button = 2131362278;
    public static final int forever = 2131362482;

    public static final int icon = 2131362598;
    public static final int icon_group = 2131362603;
    public static final int info = 2131362642;
    public static final int italic = 2131362649;
    /**
     * Declaration order does not follow value order: right_icon (2131363828) is listed before
     * line1 (2131363309), so neighbouring lines say nothing about ranges.
     */
    public static final int right_icon = 2131363828;
    public static final int right_side = 2131363830;
    public static final int line1 = 2131363309;
    public static final int line3 = 2131363310;
    public static final int normal = 2131363608;
    public static final int notification_background = 2131363614;
    public static final int notification_main_column = 2131363616;
    public static final int notification_main_column_container = 2131363617;
    /**
     * pid, pname and spinner are blank finals, like clear and content.
     */
    public static final int pid;
    public static final int pname;
    public static final int spinner;
    /**
     * The tag_ fields are contiguous, from 2131364088 to 2131364100, with one value per name.
     */
    public static final int tag_accessibility_actions = 2131364088;
    public static final int tag_accessibility_clickable_spans = 2131364089;
    public static final int tag_accessibility_heading = 2131364090;
    public static final int tag_accessibility_pane_title = 2131364091;
    public static final int tag_on_apply_window_listener = 2131364092;
    public static final int tag_on_receive_content_listener = 2131364093;
    public static final int tag_on_receive_content_mime_types = 2131364094;
    public static final int tag_screen_reader_focusable = 2131364095;
    public static final int tag_state_description = 2131364096;
    public static final int tag_transition_group = 2131364097;
    public static final int tag_unhandled_key_event_manager = 2131364098;
    public static final int tag_unhandled_key_listeners = 2131364099;
    public static final int tag_window_insets_animation_callback = 2131364100;
    public static final int text = 2131364117;
    public static final int text2 = 2131364118;
    public static final int time;
    public static final int title = 2131364161;

    /**
     * Three more blank finals that the static block assigns.
     */
    public static final int last_active_label;
    public static final int last_active_time;
    public static final int loading;

    static {
        // Runs once during class initialization and gives each of the nine blank finals its only
        // value. Unlike the literal fields, they cannot be used as switch case labels.
        clear = 2131362165;
        content = 2131362190;
        last_active_label = 2131363295;
        last_active_time = 2131363296;
        loading = 2131363340;
        pid = 2131363723;
        pname = 2131363728;
        spinner = 2131364017;
        time = 2131364145;
    }
}
