/*
 * Re-exports view ids of the app's R class under this package, so the background-change pages and
 * bindings can name them from here; each constant holds the same int as the app.R.id field of the
 * same name, so a view id removed from its layout breaks compilation here.
 */
package app.media.picker;

// View ids of the background-change pages and their bindings.
public final class ResourceIds {
    /**
     * The constants are kept in alphabetical order of their names, so a new id goes in its sorted
     * place.
     */
    public static final int ad_close_iv = app.R.id.ad_close_iv;
    public static final int autoInsetView = app.R.id.autoInsetView;
    public static final int btn_back = app.R.id.btn_back;
    public static final int btn_cancel = app.R.id.btn_cancel;
    public static final int btn_go_on_edit = app.R.id.btn_go_on_edit;
    public static final int btn_input_picture = app.R.id.btn_input_picture;
    public static final int btn_now_use = app.R.id.btn_now_use;
    public static final int btn_save_picture = app.R.id.btn_save_picture;
    public static final int btn_share_picture = app.R.id.btn_share_picture;
    public static final int btn_share_pyq = app.R.id.btn_share_pyq;
    public static final int btn_share_weixin = app.R.id.btn_share_weixin;
    public static final int change_bg_edit_ad = app.R.id.change_bg_edit_ad;
    public static final int change_bg_photo_ad = app.R.id.change_bg_photo_ad;
    public static final int cl_btn = app.R.id.cl_btn;
    public static final int container_wrapper = app.R.id.container_wrapper;
    /**
     * R gives one id per name across all the app's layouts, so generic names like desc, title,
     * media or more equal the id of every view so named; a findViewById by one returns the first
     * match in the tree it searches.
     */
    public static final int desc = app.R.id.desc;
    public static final int down_image = app.R.id.down_image;
    public static final int image_bg = app.R.id.image_bg;
    public static final int image_share = app.R.id.image_share;
    public static final int image_sticker = app.R.id.image_sticker;
    public static final int image_view_pager = app.R.id.image_view_pager;
    public static final int item_select_gou = app.R.id.item_select_gou;
    public static final int item_thumb_tv_loading = app.R.id.item_thumb_tv_loading;
    public static final int item_thumbnail = app.R.id.item_thumbnail;
    public static final int layout_share = app.R.id.layout_share;
    public static final int ll_folder = app.R.id.ll_folder;
    public static final int ll_stick = app.R.id.ll_stick;
    public static final int logo = app.R.id.logo;
    public static final int lottie_finger = app.R.id.lottie_finger;
    public static final int media = app.R.id.media;
    public static final int more = app.R.id.more;
    public static final int photo_list = app.R.id.photo_list;
    public static final int rl_top_bar = app.R.id.rl_top_bar;
    /**
     * Id names keep their case as written in the layout, so the camelCase here must match the
     * layout's spelling exactly.
     */
    public static final int rv_main_imageFolders = app.R.id.rv_main_imageFolders;
    public static final int share_cancel = app.R.id.share_cancel;
    public static final int share_text = app.R.id.share_text;
    public static final int title = app.R.id.title;
    public static final int tv_model_show_tips = app.R.id.tv_model_show_tips;
    public static final int tv_share_tip = app.R.id.tv_share_tip;
}
