package app.gl.util;

/** The full-screen quad that the GL filters draw: two triangles as a strip, x/y pairs. */
public class EarningsSnapshot {
    public static final float[] vertices = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
}
