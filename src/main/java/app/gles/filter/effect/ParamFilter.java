/*
 * Filter whose program uses a decoded vertex source and fragment text read from an asset, and
 * which records one uniform location by decoded name once the superclass has set up the program.
 */
package app.gles.filter.effect;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.uniform.GlFilterProgram;
import app.gl.util.GlUtils;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public class ParamFilter extends GlFilterProgram {
    public int uniformLocation2;

    public ParamFilter(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 38), GlUtils.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 152)));
    }

    @Override
    public void initProgram() {
        super.initProgram();
        this.uniformLocation2 = GLES30.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 109));
    }
}
