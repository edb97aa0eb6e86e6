/*
 * Layout resource IDs held as public static final ints. act_plist and item_plist are blank finals
 * that are set in the static block.
 */
package app.res.ids;

/**
 * LayoutIds 资源 ID
 * <p>
 * R.layout
 */
public final class LayoutIds {
    public static final int act_plist;
    public static final int custom_dialog = 2131558562;
    public static final int item_plist;
    public static final int notification_action = 2131558998;
    public static final int notification_action_tombstone = 2131558999;
    public static final int notification_template_custom_big = 2131559007;
    public static final int notification_template_icon_group = 2131559008;
    public static final int notification_template_part_chronometer = 2131559012;
    public static final int notification_template_part_time = 2131559013;

    static {
        // These two get their values here, not at declaration, so they are not compile-time
        // constants and cannot be used as switch case labels.
        act_plist = 2131558428;
        item_plist = 2131558643;
    }
}
