/*
 * Copies view ids from app.R.id into fields of the same name, so camera code can take them from
 * this class; each field holds the same value as its app.R.id counterpart.
 */
package app.camera;

// View ids of the magic camera's dialogs and count-down.
public final class ViewIds {
    /**
     * The fields are plain copies: when an id changes in app.R.id, the field here follows with no
     * edit, since each one takes its value from there.
     */
    public static final int camera_recommend_ad_count = app.R.id.camera_recommend_ad_count;
    public static final int cameraResultInsetView = app.R.id.cameraResultInsetView;
    public static final int camera_recommend_close = app.R.id.camera_recommend_close;
    public static final int camera_recommend_head_bg = app.R.id.camera_recommend_head_bg;
    public static final int camera_recommend_text1_1 = app.R.id.camera_recommend_text1_1;
    public static final int camera_recommend_text1_2 = app.R.id.camera_recommend_text1_2;
    public static final int camera_recommend_text1_3 = app.R.id.camera_recommend_text1_3;
    public static final int camera_recommend_text2 = app.R.id.camera_recommend_text2;
    public static final int camera_recommend_text3 = app.R.id.camera_recommend_text3;
    public static final int fenriZaList = app.R.id.fenriZaList;
    public static final int magic_camera_red_img = app.R.id.magic_camera_red_img;
    public static final int magic_camera_red_text = app.R.id.magic_camera_red_text;
    public static final int rewardBtnCancel = app.R.id.rewardBtnCancel;
    public static final int rewardBtnOK = app.R.id.rewardBtnOK;
    public static final int rewardImgBg = app.R.id.rewardImgBg;
    public static final int rewardTextTip1 = app.R.id.rewardTextTip1;
    public static final int rewardTextTip2 = app.R.id.rewardTextTip2;
    /**
     * From here down, the ids share the home screen's prefixes (app_bar, magic_camera_home), for
     * its tab, pager, go-top, loading and load-tip views.
     */
    public static final int app_bar_layout = app.R.id.app_bar_layout;
    public static final int magic_camera_home_tab = app.R.id.magic_camera_home_tab;
    public static final int magic_camera_home_view_pager = app.R.id.magic_camera_home_view_pager;
    public static final int magic_camera_home_go_top = app.R.id.magic_camera_home_go_top;
    public static final int magic_camera_home_loading = app.R.id.magic_camera_home_loading;
    public static final int magic_camera_home_load_tip = app.R.id.magic_camera_home_load_tip;
}
