/*
 * Filter program that, in initProgram, looks up five uniform locations, loads two textures from
 * decoded asset paths, and then sets a default curve scale, curve offset and amount.
 * destroyProgram deletes those two textures after the superclass teardown.
 */
package app.gles.filter.effect;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.uniform.GlFilterProgram;
import app.gl.util.GlUtils;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public class MultiTextureFilter extends GlFilterProgram {
    public float amount;
    public int amountLocation;
    public int curveLocation;
    public float curveOffset;
    public float curveScale;
    public int curveTexture;
    public int intensityLocation;
    public int lookupLocation;
    public int lookupTexture;
    public int sizeLocation;

    /**
     * Takes the vertex and fragment source as given; no uniform locations or textures exist until
     * initProgram runs.
     */
    public MultiTextureFilter(Context context, String str, String str2) {
        super(context, str, str2);
    }

    @Override
    public void destroyProgram() {
        super.destroyProgram();
        // The texture ids are filled by initProgram; before that both are 0, which
        // glDeleteTextures ignores.
        GLES30.glDeleteTextures(2, new int[]{this.lookupTexture, this.curveTexture}, 0);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        this.lookupLocation = GLES30.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 152));
        this.curveLocation = GLES30.glGetUniformLocation(this.programId, StringDecoder.decode(new byte[]{}, 173));
        this.intensityLocation = GLES30.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 176));
        this.amountLocation = GLES30.glGetUniformLocation(this.programId, StringDecoder.decode(new byte[]{}, 209));
        this.sizeLocation = GLES30.glGetUniformLocation(this.programId, StringDecoder.decode(new byte[]{}, 134));
        this.lookupTexture = GlUtils.loadTexture(this.context, ByteStringDecoder.decode(new byte[]{}, 26));
        this.curveTexture = GlUtils.loadTexture(this.context, StringDecoder.decode(new byte[]{}, 93));
        // These defaults are reassigned on each initProgram, overwriting any values set since the
        // previous call.
        this.curveScale = 1.040816f;
        this.curveOffset = 0.01960784f;
        this.amount = 1.0f;
    }
}
