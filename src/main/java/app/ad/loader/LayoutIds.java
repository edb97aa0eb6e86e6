/*
 * Copies the news feed card layout ids from the app's R class, so feed code in this package names
 * them without importing app.R.
 */
package app.ad.loader;

// Layout ids of the news feed's cards.
public final class LayoutIds {
    public static final int nf__item_new_feed_3 = app.R.layout.nf__item_new_feed_3;
    public static final int nf__item_new_feed_video = app.R.layout.nf__item_new_feed_video;
    public static final int nf__item_new_feed_1 = app.R.layout.nf__item_new_feed_1;
    public static final int nf__item_new_feed_ad = app.R.layout.nf__item_new_feed_ad;
    public static final int nf__item_new_feed_image = app.R.layout.nf__item_new_feed_image;
}
