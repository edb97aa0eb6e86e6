package app.ad.loader;

// View ids of the news feed's cards.
public final class ViewIds {
    public static final int title = app.R.id.title;
    public static final int from = app.R.id.from;
    public static final int date = app.R.id.date;
    public static final int image1 = app.R.id.image1;
}
