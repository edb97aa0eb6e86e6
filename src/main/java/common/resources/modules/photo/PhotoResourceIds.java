/*
 * Re-exports the RotateLoading styleable from app.R under this module's package, so the module's
 * loading view can read its attributes through these names.
 */
package common.resources.modules.photo;

// The photo module's styleable of the rotating loading view (RotateLoading), from the app's resources.
public final class PhotoResourceIds {
    /**
     * This is the attribute array passed to obtainStyledAttributes; each index below points into
     * it.
     */
    public static final int[] RotateLoading = app.R.styleable.RotateLoading;
    /**
     * These indices are valid only against the RotateLoading array above.
     */
    public static final int RotateLoading_loading_color = app.R.styleable.RotateLoading_loading_color;
    public static final int RotateLoading_loading_width = app.R.styleable.RotateLoading_loading_width;
    public static final int RotateLoading_shadow_offset = app.R.styleable.RotateLoading_shadow_offset;
    public static final int RotateLoading_loading_visible = app.R.styleable.RotateLoading_loading_visible;
    public static final int RotateLoading_loading_top_degree = app.R.styleable.RotateLoading_loading_top_degree;
    public static final int RotateLoading_loading_bottom_degree = app.R.styleable.RotateLoading_loading_bottom_degree;
}
