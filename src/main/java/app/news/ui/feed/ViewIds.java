package app.news.ui.feed;

// View ids of the news list's article item (layout news_item_news).
public final class ViewIds {
    public static final int item_title_tv = app.R.id.item_title_tv;
    public static final int item_desc_tv = app.R.id.item_desc_tv;
    public static final int item_author_tv = app.R.id.item_author_tv;
}
