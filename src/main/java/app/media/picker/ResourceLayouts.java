/*
 * Re-exports layout ids of the app's R class under this package, each constant holding the same
 * int as the app.R.layout field of that name.
 */
package app.media.picker;

// Layout ids of the background-change pages; more join as their layouts do.
public final class ResourceLayouts {
    public static final int change_bg_popwindow_folder = app.R.layout.change_bg_popwindow_folder;
    public static final int change_bg_item_show_thumbnail = app.R.layout.change_bg_item_show_thumbnail;
    public static final int change_bg_fragment_gallery = app.R.layout.change_bg_fragment_gallery;
    /**
     * part1 to part3 are three separate layout resources with three distinct ids.
     */
    public static final int change_bg_layout_edit_image_part1 = app.R.layout.change_bg_layout_edit_image_part1;
    public static final int change_bg_layout_edit_image_part2 = app.R.layout.change_bg_layout_edit_image_part2;
    public static final int change_bg_layout_edit_image_part3 = app.R.layout.change_bg_layout_edit_image_part3;
}
