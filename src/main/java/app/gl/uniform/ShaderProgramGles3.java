/*
 * Builds a filter program from two shader sources read from asset files, and after base
 * initialization records one uniform location through the OpenGL ES 3.0 binding.
 */
package app.gl.uniform;

import android.content.Context;
import android.opengl.GLES30;
import app.crypto.xor.StringDecoder;
import app.gl.util.GlUtils;
import text.cipher.StringCipher;

public class ShaderProgramGles3 extends GlFilterProgram {

  public int uniformLocation3;

  public ShaderProgramGles3(
          Context context
  ) {
    super(
            context,
            GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 44)),
            GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 188))
    );
  }

  @Override
  public void initProgram() {
    // Runs first so the lookup uses the programId left by the base setup.
    super.initProgram();
    uniformLocation3 = GLES30.glGetUniformLocation(programId, StringCipher.decode(new byte[]{}, 217));
  }
}
