/*
 * Maps the layouts of the cleanup lists, both item rows and fragments, to constants named as the
 * resources are. Each is equal to its app.R.layout value, and the class has no other logic.
 */
package app.cleanup.resources;

// Layout ids of the cleanup lists, under the names the code reads them by.
public final class CleanupLayoutIds {
    public static final int cleanup_item_media_catogry = app.R.layout.cleanup_item_media_catogry;
    public static final int cleanup_item_child_document = app.R.layout.cleanup_item_child_document;
    public static final int cleanup_item_media_child = app.R.layout.cleanup_item_media_child;
    /**
     * The fragment layouts of the media, document and image pages sit among the item layouts;
     * their order here carries no meaning.
     */
    public static final int cleanup_fragment_media_clean = app.R.layout.cleanup_fragment_media_clean;
    public static final int cleanup_fragment_document_clean = app.R.layout.cleanup_fragment_document_clean;
    public static final int cleanup_item_menu = app.R.layout.cleanup_item_menu;
    public static final int cleanup_fragment_img_clean = app.R.layout.cleanup_fragment_img_clean;
    public static final int cleanup_item_junk_classify = app.R.layout.cleanup_item_junk_classify;
    public static final int cleanup_tencent_clean_header = app.R.layout.cleanup_tencent_clean_header;
    public static final int cleanup_tx_junk_container = app.R.layout.cleanup_tx_junk_container;
}
