package app.gl.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Miscellaneous OpenGL ES utility methods.
 */
public class GlUtils {

    public static final float[] identityMatrix = new float[16];

    static {
        Matrix.setIdentityM(identityMatrix, 0);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 124);
    }

    /**
     * Converts a float array to a java.nio.FloatBuffer.
     *
     * @param array The float array to convert.
     * @return A java.nio.FloatBuffer.
     */
    public static FloatBuffer toFloatBuffer(float[] array) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        FloatBuffer result = buffer.asFloatBuffer();
        result.put(array);
        ((Buffer) result).position(0);
        return result;
    }

    /**
     * Compiles a vertex shader or fragment shader.
     *
     * @param shaderType The shader type.
     * @param shaderCode The GLSL source code to compile.
     * @return The shader object handle, or 0 if compilation failed.
     */
    public static int compileShader(final int shaderType, final String shaderCode) {
        int shaderHandle = GLES30.glCreateShader(shaderType);
        GlUtils.checkGlError(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 49) + shaderType);
        // Pass in the shader source.
        GLES30.glShaderSource(shaderHandle, shaderCode);
        // Compile the shader.
        GLES30.glCompileShader(shaderHandle);
        // Get the compilation status.
        final int[] compileStatus = new int[1];
        GLES30.glGetShaderiv(shaderHandle, GLES30.GL_COMPILE_STATUS, compileStatus, 0);
        // If the compilation failed, delete the shader.
        if (compileStatus[0] == 0) {
            String tag = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 66);
            StringBuilder message = new StringBuilder();
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0Ooooo(new byte[]{}, 54, message, shaderType);
            Log.e(tag, message.append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 253)).toString());
            Log.e(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 3),
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 239)
                    + GLES30.glGetShaderInfoLog(shaderHandle));
            GLES30.glDeleteShader(shaderHandle);
            shaderHandle = 0;
        }
        return shaderHandle;
    }

    /**
     * Load a texture to be used in OpenGL.
     *
     * @param context   The context.
     * @param imageName The name of image file in assets.
     * @return the texture handle
     */
    public static int loadTexture(Context context, String imageName) {
        int[] handle = new int[1];
        GLES30.glGenTextures(1, handle, 0);
        if (handle[0] != 0) {
            // Reading the field initializes GlConstants.
            int unset = GlConstants.UNSET;
            // Read in the resource
            final AssetManager assetManager = context.getResources().getAssets();
            Bitmap bitmap = null;
            try {
                InputStream inputStream = assetManager.open(imageName);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Bind to the texture in OpenGL
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, handle[0]);

            // Set filtering
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);

            // Set wrapping mode
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

            // Load the bitmap into the bound texture.
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);

            bitmap.recycle();
        }
        if (handle[0] == 0) {
            throw new RuntimeException(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 31));
        }
        return handle[0];
    }

    /**
     * Checks if we've had an error inside of OpenGL ES, and if so what that error is.
     *
     * @param glOperation Label to describe the preceding operation.
     */
    public static void checkGlError(String glOperation) {
        int error = GLES30.glGetError();
        if (error != GLES30.GL_NO_ERROR) {
            String errorMessage = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0O00OO0(glOperation)
                    .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 172))
                    .append(Integer.toHexString(error))
                    .toString();
            Log.e(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 38), errorMessage);
        }
    }

    /**
     * Provides a code snippet from the assets folder.
     *
     * @param context The context.
     * @param path    The asset folder path.
     * @return A string representation of the snippet, or null if it cannot be read.
     */
    public static String readAssetText(Context context, String path) {
        String returned = null;
        final AssetManager manager = context.getResources().getAssets();
        InputStream stream = null;
        try {
            stream = manager.open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (stream != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 100));
                }
                reader.close();
                returned = stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returned;
    }
}
