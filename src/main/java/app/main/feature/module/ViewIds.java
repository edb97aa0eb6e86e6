package app.main.feature.module;

// View ids of the news channel container (layout news_fragment_container).
public final class ViewIds {
    public static final int container_layout = app.R.id.container_layout;
}
