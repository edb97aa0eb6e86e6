/*
 * Re-exports view ids from the app's R class under this package for the scan bindings. Each
 * constant equals the R id of the same name.
 */
package app.res.drawable;

// View ids of the scan bindings (app/scan/binding).
public final class ViewIds {
    public static final int chara = app.R.id.chara;
    public static final int chara_recycler = app.R.id.chara_recycler;
    public static final int content_layout = app.R.id.content_layout;
    public static final int header_recycler = app.R.id.header_recycler;
    public static final int home_recycler = app.R.id.home_recycler;
    public static final int home_recycler_plus = app.R.id.home_recycler_plus;
    /**
     * itemDescTv and item_desc_tv are two separate R ids; the bindings must use the one their
     * layout declares.
     */
    public static final int itemDescTv = app.R.id.itemDescTv;
    public static final int item_ad_layout = app.R.id.item_ad_layout;
    public static final int item_desc_tv = app.R.id.item_desc_tv;
    public static final int item_iv = app.R.id.item_iv;
    public static final int item_name_tv = app.R.id.item_name_tv;
    public static final int item_tv = app.R.id.item_tv;
    public static final int jump_recycler = app.R.id.jump_recycler;
    public static final int main = app.R.id.main;
    public static final int recommend = app.R.id.recommend;
}
