/*
 * Gives five app.R.layout ids the same names in this package: three scene landing headers, the
 * landing news layout and the speed widget. The values are those of app.R.layout.
 */
package app.module.scenes;

// Layout ids of the scene landing headers.
public final class LayoutIds {
    public static final int scenes_fragment_landing_header_clean = app.R.layout.scenes_fragment_landing_header_clean;
    public static final int scenes_fragment_landing_header_default = app.R.layout.scenes_fragment_landing_header_default;
    public static final int scenes_fragment_landing_header_speed = app.R.layout.scenes_fragment_landing_header_speed;
    public static final int scenes_fragment_landing_news = app.R.layout.scenes_fragment_landing_news;
    public static final int scenes_widget_speed = app.R.layout.scenes_widget_speed;
}
