/*
 * Keeps the view and frame sizes, the vertex and texture-coordinate FloatBuffers, and a set of
 * filter programs held in numbered slots. init builds fresh buffers and puts programs into slots
 * 0, 1 and 8. updateCoordinates rewrites the buffers from both sizes according to scaleType, and
 * updateLayers passes the sizes to every program found in slots 0 to 9. The release methods drop
 * the buffers and destroy the programs. RenderThread and RenderHandler make all of these calls on
 * the render thread.
 */
package camera.render.gl;

import android.content.Context;
import android.util.SparseArray;

import com.mc.cpyr.module_photo.camera.render.ScaleType;

import java.nio.FloatBuffer;

import app.camera.photo.gl.render.CleanViewHolder;
import app.gl.uniform.GlFilterProgram;
import app.gl.uniform.ShaderProgramGles3;
import app.gles.filter.effect.ZoomView;
import app.gl.util.GlUtils;
import app.camera.photo.gl.util.VertexCoords;

public class TextureRenderer {
    /**
     * The view size comes from resize messages; the frame size starts at 0, and the handler skips
     * coordinate updates while it is 0.
     */
    public int viewWidth, viewHeight;
    public int frameWidth, frameHeight;
    /**
     * The flipped buffers are filled with the same base coordinates as the plain ones, and
     * updateCoordinates never rewrites them.
     */
    public FloatBuffer vertexBuffer, textureBuffer, flippedVertexBuffer, flippedTextureBuffer;
    /**
     * Programs are keyed by slot number; the update and release loops visit only slots 0 to 9.
     */
    public SparseArray<GlFilterProgram> layers;
    public ScaleType scaleType;
    public CleanViewHolder defaultLayer;

    public TextureRenderer() {
        this.layers = new SparseArray<>();
        this.scaleType = ScaleType.CENTER_CROP;
        this.defaultLayer = CleanViewHolder.CsLayoutCardScreenBinding;
    }

    public final void updateCoordinates() {
        float[] vertices;
        float[] baseTextureCoords = VertexCoords.TEXTURE_COORDS;
        float[] baseVertices = VertexCoords.VERTEX_COORDS;
        // The larger of the two ratios makes the scaled frame cover the whole view. For example,
        // view 1000x1000 and frame 2000x1000 give ratios 0.5 and 1.0, so max is 1.0, the scaled
        // size is 2000x1000, ratioX is 2.0 and ratioY is 1.0.
        float max = Math.max((float) this.viewWidth / this.frameWidth, (float) this.viewHeight / this.frameHeight);
        int scaledWidth = Math.round(this.frameWidth * max);
        int scaledHeight = Math.round(this.frameHeight * max);
        float ratioX = (float) scaledWidth / this.viewWidth;
        float ratioY = (float) scaledHeight / this.viewHeight;
        float[] textureCoords = null;
        // CENTER_INSIDE leaves the texture coordinates unchanged and divides the quad's vertex
        // positions by the ratios instead.
        if (this.scaleType == ScaleType.CENTER_INSIDE) {
            vertices = new float[]{
                    baseVertices[0] / ratioY,
                    baseVertices[1] / ratioX,
                    baseVertices[2] / ratioY,
                    baseVertices[3] / ratioX,
                    baseVertices[4] / ratioY,
                    baseVertices[5] / ratioX,
                    baseVertices[6] / ratioY,
                    baseVertices[7] / ratioX,
            };
        } else if (this.scaleType == ScaleType.CENTER_CROP) {
            // In the example above, cropX is 1 - 1/2 = 0.5 and offsetX is 0.25, so the texture
            // spans x 0.25 to 0.75, showing the middle half; cropY is 0, so no rows are cut.
            float cropX = 1.0f - (1.0f / ratioX);
            float cropY = 1.0f - (1.0f / ratioY);
            float offsetX = cropX / 2.0f;
            float offsetY = cropY / 2.0f;
            textureCoords = new float[]{
                    adjustCoordinate(baseTextureCoords[0], offsetX),
                    adjustCoordinate(baseTextureCoords[1], offsetY),
                    adjustCoordinate(baseTextureCoords[2], offsetX),
                    adjustCoordinate(baseTextureCoords[3], offsetY),
                    adjustCoordinate(baseTextureCoords[4], offsetX),
                    adjustCoordinate(baseTextureCoords[5], offsetY),
                    adjustCoordinate(baseTextureCoords[6], offsetX),
                    adjustCoordinate(baseTextureCoords[7], offsetY),
            };
            vertices = null;
        } else {
            vertices = null;
        }
        // Any other scale type, and the axis that CENTER_CROP does not touch, uses the base arrays
        // unchanged.
        if (vertices == null) {
            vertices = baseVertices;
        }
        if (textureCoords == null) {
            textureCoords = baseTextureCoords;
        }
        // The buffers are created on demand, because releaseBuffers leaves these fields null.
        if (this.vertexBuffer == null || this.textureBuffer == null) {
            createBuffers();
        }
        this.vertexBuffer.clear();
        // Rewinding to position 0 makes GL read the coordinates from the first element.
        this.vertexBuffer.put(vertices).position(0);
        this.textureBuffer.clear();
        this.textureBuffer.put(textureCoords).position(0);
    }

    // Moves a texture coordinate inwards by the crop offset from whichever edge it lies on.
    public final float adjustCoordinate(float coord, float offset) {
        return coord != 0.0f ? 1.0f - offset : offset;
    }

    /**
     * Nulling the fields makes updateCoordinates and createBuffers allocate new buffers before
     * their next use.
     */
    public final void releaseBuffers() {
        if (this.flippedVertexBuffer != null) {
            this.flippedVertexBuffer.clear();
            this.flippedVertexBuffer = null;
        }
        if (this.flippedTextureBuffer != null) {
            this.flippedTextureBuffer.clear();
            this.flippedTextureBuffer = null;
        }
        if (this.vertexBuffer != null) {
            this.vertexBuffer.clear();
            this.vertexBuffer = null;
        }
        if (this.textureBuffer != null) {
            this.textureBuffer.clear();
            this.textureBuffer = null;
        }
    }

    public final void releaseLayers() {
        // Only slots 0 to 9 get destroyProgram; the clear afterwards still removes entries at any
        // key.
        for (int i = 0; i < 10; i++) {
            if (this.layers.get(i) != null) {
                this.layers.get(i).destroyProgram();
            }
        }
        this.layers.clear();
    }

    public final void updateLayers() {
        for (int i = 0; i < 10; i++) {
            if (this.layers.get(i) != null) {
                this.layers.get(i).onSizeChanged(this.frameWidth, this.frameHeight);
                // Slots 8 and 9 are sized but get no framebuffers. onSizeChanged and the
                // framebuffers take the frame size, while setFrameSize takes the view size.
                if (i < 8) {
                    this.layers.get(i).allocateFramebuffers(this.frameWidth, this.frameHeight);
                }
                this.layers.get(i).setFrameSize(this.viewWidth, this.viewHeight);
            }
        }
    }

    /**
     * Any earlier programs are destroyed before new ones go in, so re-initialising for a new
     * surface does not keep old programs. Slots 2 to 7 and 9 stay empty.
     */
    public void init(Context context) {
        createBuffers();
        releaseLayers();
        this.layers.put(0, new ShaderProgramGles3(context));
        this.layers.put(1, new ZoomView(context));
        this.layers.put(8, new GlFilterProgram(context));
    }

    public final void createBuffers() {
        // Existing buffers are dropped first, so repeated calls replace all four buffers with
        // fresh copies of the base coordinates.
        releaseBuffers();
        float[] vertices = VertexCoords.VERTEX_COORDS;
        this.vertexBuffer = GlUtils.toFloatBuffer(vertices);
        float[] texCoords = VertexCoords.TEXTURE_COORDS;
        this.textureBuffer = GlUtils.toFloatBuffer(texCoords);
        this.flippedVertexBuffer = GlUtils.toFloatBuffer(vertices);
        this.flippedTextureBuffer = GlUtils.toFloatBuffer(texCoords);
    }
}
