package app.news;

// View ids of the ByteDance news page (layout news_fragment_tt): the widget's container is its content layout.
public final class ViewIds {
    public static final int container_layout = app.R.id.content_layout;
}
