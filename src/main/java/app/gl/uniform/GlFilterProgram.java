/*
 * Compiles a vertex and fragment shader pair into an OpenGL ES 3.0 program and keeps an offscreen
 * framebuffer with one texture that a filter pass can render into. The constructor calls
 * initProgram, which compiles and links the shaders and caches two attribute locations and one
 * uniform location. allocateFramebuffers creates the render target lazily and rebuilds it only
 * when the requested size changes. Uniform writes can be queued from any thread as Runnables.
 * destroyProgram deletes the program and then frees the render target through releaseFramebuffers.
 */
package app.gl.uniform;

import android.content.Context;
import android.opengl.GLES30;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.xor.StringDecoder;
import app.gl.util.EarningsSnapshot;
import app.gl.util.GlUtils;
import app.crypto.xor.ByteStringDecoder;

import java.util.LinkedList;

public class GlFilterProgram {
    public int frameWidth;
    public int frameHeight;
    public String vertexShaderSource;
    public String fragmentShaderSource;
    /**
     * Holds GL calls that have been queued but not yet run. It is guarded by locking on the list
     * itself, so producers on other threads must use that same lock.
     */
    public final LinkedList<Runnable> pendingActions;
    /**
     * OpenGL ES program ID
     */
    public int programId;
    public int textureCoordLocation;
    public int width;
    public int height;
    public boolean initialized;
    /**
     * Null until allocateFramebuffers runs, and null again after releaseFramebuffers. Each array
     * holds one id, paired with the entry at the same index in textures.
     */
    public int[] framebuffers;
    public int[] textures;
    public int positionLocation;
    public int textureUnit;
    public boolean enabled;
    public int uniformLocation;
    public Context context;
    public int vertexCount;

    static {
        StringDecoder.decode(new byte[]{
        },165);
        StringDecoder.decode(new byte[]{
        },143);
    }

    public GlFilterProgram(Context context) {
        this(context,
                StringDecoder.decode(new byte[]{
                },103),
                StringDecoder.decode(new byte[]{
                },222));
    }
    /**
     * initProgram issues GL calls when both sources are non-empty, so this constructor needs a
     * current GL context on the calling thread.
     */
    public GlFilterProgram(Context context, String vertexShaderSource, String fragmentShaderSource) {
        getClass().getSimpleName();
        this.enabled = true;
        this.textureUnit = 2;
        // Counts vertices at two floats each; for example, 8 floats give 4 vertices.
        this.vertexCount = EarningsSnapshot.vertices.length / 2;
        // A value of -1 means no render target exists, so the first real size always counts as a
        // change.
        this.frameWidth = -1;
        this.frameHeight = -1;
        this.context = context;
        this.pendingActions = new LinkedList<>();
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
        this.initProgram();
    }

    public void onSizeChanged(int width, int height) {
    }

    /**
     * Reuses the existing target when the size matches. For example, a target at 720x1280 asked
     * for 1080x1920 is released and rebuilt, while a second call at 720x1280 does nothing.
     */
    public void allocateFramebuffers(int i, int i2) {
        if (!this.initialized) {
            return;
        }
        if (this.framebuffers != null && (this.frameWidth != i || this.frameHeight != i2)) {
            this.releaseFramebuffers();
        }
        if (this.framebuffers == null) {
            this.frameWidth = i;
            this.frameHeight = i2;
            this.framebuffers = new int[1];
            this.textures = new int[1];

            float[] identityMatrix = GlUtils.identityMatrix;
            GLES30.glGenFramebuffers(this.framebuffers.length, this.framebuffers, 0);
            GLES30.glGenTextures(this.textures.length, this.textures, 0);
            for (int i3 = 0; i3 < this.textures.length; i3++) {
                GLES30.glBindTexture(3553, this.textures[i3]);
                // The values are GL_TEXTURE_2D, GL_RGBA and GL_UNSIGNED_BYTE. Null data reserves
                // storage without uploading pixels.
                GLES30.glTexImage2D(3553, 0, 6408, i, i2, 0, 6408, 5121, null);
                // Linear magnification and minification filters, with clamp-to-edge wrapping on S
                // and T.
                GLES30.glTexParameterf(3553, 10240, 9729.0f);
                GLES30.glTexParameterf(3553, 10241, 9729.0f);
                GLES30.glTexParameterf(3553, 10242, 33071.0f);
                GLES30.glTexParameterf(3553, 10243, 33071.0f);
                GLES30.glBindFramebuffer(36160, this.framebuffers[i3]);
                // GL_FRAMEBUFFER and GL_COLOR_ATTACHMENT0: the texture becomes the framebuffer's
                // colour output.
                GLES30.glFramebufferTexture2D(36160, 36064, 3553, this.textures[i3], 0);
                // Unbinding restores the default texture and framebuffer, so later draws are not
                // redirected by accident.
                GLES30.glBindTexture(3553, 0);
                GLES30.glBindFramebuffer(36160, 0);
            }
            GlUtils.checkGlError(ByteStringDecoder.decode(new byte[]{
            },178));
        }
    }

    public void setFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * With either source empty, every cached location becomes -1 and initialized stays false, so
     * allocateFramebuffers, releaseFramebuffers and destroyProgram all do nothing.
     */
    public void initProgram() {
        int i;
        if (TextUtils.isEmpty(this.vertexShaderSource) || TextUtils.isEmpty(this.fragmentShaderSource)) {
            this.positionLocation = -1;
            this.textureCoordLocation = -1;
            this.uniformLocation = -1;
            this.initialized = false;
        } else {
            float[] identityMatrix = GlUtils.identityMatrix;
            // Locking GlUtils.class lets only one instance compile and link at a time.
            synchronized (GlUtils.class) {
                // 35633 = GL_VERTEX_SHADER, 35632 = GL_FRAGMENT_SHADER
                int vertexShader = GlUtils.compileShader(35633, this.vertexShaderSource);
                // The variable stays 0 unless both shaders compile and the link succeeds, so
                // programId becomes 0 on any failure.
                i = 0;
                if (vertexShader != 0) {
                    int fragmentShader = GlUtils.compileShader(35632, this.fragmentShaderSource);
                    if (fragmentShader != 0) {
                        int program = GLES30.glCreateProgram();
                        GlUtils.checkGlError(StringDecoder.decode(new byte[]{
                        },11));
                        if (program == 0) {
                            Log.e(ByteStringDecoder.decode(new byte[]{
                            },29), StringDecoder.decode(new byte[]{
                            },63));
                        }
                        GLES30.glAttachShader(program, vertexShader);
                        GlUtils.checkGlError(ByteStringDecoder.decode(new byte[]{
                        },196));
                        GLES30.glAttachShader(program, fragmentShader);
                        GlUtils.checkGlError(StringDecoder.decode(new byte[]{
                        },107));
                        GLES30.glLinkProgram(program);
                        int[] linkStatus = new int[1];
                        // 35714 = GL_LINK_STATUS
                        GLES30.glGetProgramiv(program, 35714, linkStatus, 0);
                        // 1 is GL_TRUE. Any other status deletes the program and keeps the 0
                        // result.
                        if (linkStatus[0] != 1) {
                            Log.e(StringDecoder.decode(new byte[]{
                            },21), StringDecoder.decode(new byte[]{
                            },53));
                            Log.e(StringDecoder.decode(new byte[]{
                            },174), GLES30.glGetProgramInfoLog(program));
                            GLES30.glDeleteProgram(program);
                        } else {
                            i = program;
                        }
                        // A linked program no longer needs its shader objects, so they are
                        // detached and deleted here.
                        if (vertexShader > 0) {
                            GLES30.glDetachShader(i, vertexShader);
                            GLES30.glDeleteShader(vertexShader);
                        }
                        if (fragmentShader > 0) {
                            GLES30.glDetachShader(i, fragmentShader);
                            GLES30.glDeleteShader(fragmentShader);
                        }
                    }
                }
            }
            this.programId = i;
            // The locations are looked up once here and reused instead of being queried for every
            // frame.
            this.positionLocation = GLES30.glGetAttribLocation(i, ByteStringDecoder.decode(new byte[]{
            },178));
            this.textureCoordLocation = GLES30.glGetAttribLocation(this.programId, StringDecoder.decode(new byte[]{
            },70));
            this.uniformLocation = GLES30.glGetUniformLocation(this.programId, StringDecoder.decode(new byte[]{
            },2));
            this.initialized = true;
        }
    }

    /**
     * The index and value are captured now, but glUniform1f runs only when the Runnable is
     * executed. It then writes to whichever program is current at that moment.
     */
    public void queueFloatUniform(final int i, final float f) {

        Runnable r0 = new Runnable() {
            @Override
            public void run() {
                GLES30.glUniform1f(i, f);
            }
        };
        synchronized (this.pendingActions) {
            this.pendingActions.addLast(r0);
        }
    }

    /**
     * Deletes one texture and one framebuffer and nulls both arrays, so the next
     * allocateFramebuffers call builds new ones.
     */
    public void releaseFramebuffers() {
        if (!initialized) {
            return;
        }
        int[] iArr = this.textures;
        if (iArr != null) {
            GLES30.glDeleteTextures(1, iArr, 0);
            this.textures = null;
        }
        int[] iArr2 = this.framebuffers;
        if (iArr2 != null) {
            GLES30.glDeleteFramebuffers(1, iArr2, 0);
            this.framebuffers = null;
        }
        this.frameWidth = -1;
        this.frameWidth = -1;
    }

    /**
     * releaseFramebuffers still runs here, because initialized stays true after the program is
     * deleted.
     */
    public void destroyProgram() {
        if (this.initialized) {
            GLES30.glDeleteProgram(this.programId);
            this.programId = -1;
        }
        releaseFramebuffers();
    }
}
