/*
 * String resource IDs held as public static final ints. Four have literal initializers, and
 * thirteen are blank finals that get their only value in the static block when the class is
 * initialized.
 */
package app.res.ids;

/**
 * StringIds资源 ID
 * <p>
 * R.string
 */
public final class StringIds {
    public static final int account_label = 2131886124;
    public static final int app_name = 2131886130;
    public static final int d_p_name;
    public static final int s_p_name;
    public static final int ppp1;
    public static final int ppp2;
    public static final int ppp3;
    public static final int ppp4;
    public static final int ppp5;

    public static final int status_bar_notification_info_overflow = 2131886461;
    public static final int sync_account_name;
    public static final int sync_account_name2;
    public static final int sync_account_type;
    public static final int sync_account_type2;
    public static final int sync_authority;
    public static final int sync_authority2;
    public static final int wallpaper_desc = 2131886618;

    static {
        // Values run consecutively for ppp1 to ppp5 (2131886400 to 2131886404) and for the six
        // sync fields (2131886463 to 2131886468). None of these thirteen is a compile-time
        // constant, so none can be a switch case label.
        d_p_name = 2131886152;
        ppp1 = 2131886400;
        ppp2 = 2131886401;
        ppp3 = 2131886402;
        ppp4 = 2131886403;
        ppp5 = 2131886404;
        s_p_name = 2131886438;
        sync_account_name = 2131886463;
        sync_account_name2 = 2131886464;
        sync_account_type = 2131886465;
        sync_account_type2 = 2131886466;
        sync_authority = 2131886467;
        sync_authority2 = 2131886468;
    }
}
