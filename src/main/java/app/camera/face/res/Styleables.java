package app.camera.face.res;

// Styleable attributes of the camera-side views (the preview button's default text and maximum).
public final class Styleables {
    public static final int[] PreviewProgressBtn = app.R.styleable.PreviewProgressBtn;
    public static final int PreviewProgressBtn_progress_default_content = app.R.styleable.PreviewProgressBtn_progress_default_content;
    public static final int PreviewProgressBtn_progress_max = app.R.styleable.PreviewProgressBtn_progress_max;
}
