package app.ad.loader;

// View ids of the news feed's cards, as the feed adapters look them up.
public final class SceneResIds {
    public static final int title = app.R.id.title;
    public static final int from = app.R.id.from;
    public static final int date = app.R.id.date;
    public static final int image1 = app.R.id.image1;
    public static final int image2 = app.R.id.image2;
    public static final int image3 = app.R.id.image3;
}
