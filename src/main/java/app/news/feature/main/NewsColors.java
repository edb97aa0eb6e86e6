package app.news.feature.main;

// Colour resources of the news channel tabs.
public final class NewsColors {
    public static final int news_color_tab = app.news.R.color.news_color_tab;
}
