/*
 * Gives the view ids of a card item's layout constant names, each equal to the matching app.R.id
 * value, so code in this package can refer to them.
 */
package app.camera.face.cartoon;

// View ids of the background-change image card (change_bg_item_show_image).
public final class CsLayoutCardScreenBinding {
    public static final int item_card_view = app.R.id.item_card_view;
    public static final int item_image = app.R.id.item_image;
    public static final int item_tv_image_text = app.R.id.item_tv_image_text;
    public static final int item_tv_user_count = app.R.id.item_tv_user_count;
    public static final int item_tv_zan = app.R.id.item_tv_zan;
    public static final int item_tv_loading = app.R.id.item_tv_loading;
}
