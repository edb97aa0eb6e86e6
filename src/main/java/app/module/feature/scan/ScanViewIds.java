/*
 * Re-exports view ids from the app module's R class: each constant takes the app.R.id value of the
 * same name, so the scan screen's code can use these ids without importing app.R. No field is
 * computed or changed here.
 */
package app.module.feature.scan;

// View ids of the scan bindings (ItemBinding, SmartScanBinding).
public final class ScanViewIds {
    /**
     * Each name matches its app.R.id name exactly. If a resource id is renamed or removed, this
     * class no longer compiles until the field is changed to match.
     */
    public static final int content_layout = app.R.id.content_layout;
    public static final int content_smart_btn = app.R.id.content_smart_btn;
    public static final int content_smart_btn_iv = app.R.id.content_smart_btn_iv;
    public static final int content_smart_btn_nor = app.R.id.content_smart_btn_nor;
    public static final int item_desc_tv = app.R.id.item_desc_tv;
    public static final int item_iv = app.R.id.item_iv;
    public static final int item_name_tv = app.R.id.item_name_tv;
    public static final int iv_next = app.R.id.iv_next;
    public static final int nor_desc_tv = app.R.id.nor_desc_tv;
    public static final int normal_layout = app.R.id.normal_layout;
    public static final int scan_iv = app.R.id.scan_iv;
    public static final int scanning_desc_tv = app.R.id.scanning_desc_tv;
    public static final int scanning_layout = app.R.id.scanning_layout;
    public static final int scanning_size = app.R.id.scanning_size;
    public static final int scanning_size_tv = app.R.id.scanning_size_tv;
    public static final int scanning_unit_tv = app.R.id.scanning_unit_tv;
    public static final int title_remind_iv = app.R.id.title_remind_iv;
    public static final int title_setting_iv = app.R.id.title_setting_iv;
}
