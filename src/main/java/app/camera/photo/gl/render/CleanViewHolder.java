package app.camera.photo.gl.render;

/** The camera renderer's display mode; the render thread and its renderer start in {@link #CsLayoutCardScreenBinding}. */
public enum CleanViewHolder {
    CsLayoutCardScreenBinding
}
