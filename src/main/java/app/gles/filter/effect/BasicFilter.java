/*
 * Shader filter built from a decoded vertex source and fragment text read from an asset;
 * initProgram looks up three uniform locations by decoded names and sets an intensity value.
 */
package app.gles.filter.effect;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.uniform.GlFilterProgram;
import app.gl.util.GlUtils;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public class BasicFilter extends GlFilterProgram {
    public int firstLocation;
    public float intensity;
    public int secondLocation;
    public int thirdLocation;

    public BasicFilter(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 159), GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 199)));
    }

    @Override
    public void initProgram() {
        super.initProgram();
        // The lookups follow super.initProgram() because they query this.programId; a name the
        // linked program lacks yields -1.
        this.firstLocation = GLES20.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 142));
        this.secondLocation = GLES20.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 195));
        this.thirdLocation = GLES20.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 172));
        // Set on every initProgram, so re-initialising restores an intensity of 1.0.
        this.intensity = 1.0f;
    }
}
