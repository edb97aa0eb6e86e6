package app.camera.photo.gl.util;

import app.gl.util.EarningsSnapshot;

/** The full-screen quad of the camera renderer (x/y pairs) and its texture coordinates, corner by corner. */
public final class VertexCoords {
    public static final float[] VERTEX_COORDS = EarningsSnapshot.vertices.clone();

    public static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private VertexCoords() {}
}
