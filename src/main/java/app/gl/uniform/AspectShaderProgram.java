/*
 * Builds a filter program whose two shader sources are read from asset files, then looks up two
 * uniform locations in programId once the base program is set up. setScale keeps the raw scales
 * and queues unitScale divided by each one for those locations. setScale uses the locations that
 * initProgram stores, so calls made before initProgram pass the fields' default of 0.
 */
package app.gl.uniform;

import android.content.Context;
import android.opengl.GLES20;
import app.crypto.xor.StringDecoder;
import app.gl.util.GlUtils;
import text.cipher.StringCipher;

/**
 * 根据进行缩放的浮点数来设置缩放参数
 */
public class AspectShaderProgram extends GlFilterProgram {

  public int scaleXLocation;
  public int scaleYLocation;
  public float scaleX;
  public float scaleY;
  /**
   * Numerator of the queued value: with unitScale 1 and scaleX 2, the uniform gets 0.5.
   */
  public float unitScale = 1.0f;

  public AspectShaderProgram(Context context ) {
    super(
            context,
            GlUtils.readAssetText(context, StringCipher.decode(new byte[]{}, 89)),
            GlUtils.readAssetText(context, StringCipher.decode(new byte[]{}, 209))
    );
  }


  public void setScale(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    // A zero scale queues 0 instead of dividing by zero.
    if (scaleX != 0) {
      queueFloatUniform(scaleXLocation,  unitScale  / scaleX);
    } else {
      queueFloatUniform(scaleXLocation, 0f);
    }
    if (scaleY != 0) {
      queueFloatUniform(scaleYLocation,  unitScale  / scaleY);
    } else {
      queueFloatUniform(scaleYLocation, 0f);
    }
  }

  @Override
  public void initProgram() {
    super.initProgram();
    //获取变量的地址 openGl提供的方法
    scaleXLocation = GLES20.glGetUniformLocation(programId, StringCipher.decode(new byte[]{}, 53));
    scaleYLocation = GLES20.glGetUniformLocation(programId, StringDecoder.decode(new byte[]{}, 121));
  }

  /**
   * Takes shader source text directly instead of reading assets.
   */
  public AspectShaderProgram(Context context, String vertexShader, String fragmentShader) {
    super(context, vertexShader, fragmentShader);
  }
}
