/*
 * Sets up EGL for OpenGL ES 3 drawing with an RGBA8888 config and a context, which may be shared
 * with another context. Each setup step throws a RuntimeException if it fails. Window surfaces
 * then use the same display and context for makeCurrent and swapBuffers. release resets every
 * field, so a second call skips all EGL calls.
 */
package app.camera.photo.gl.render.engine.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/** The EGL display, config and OpenGL ES 3 context that the camera's render thread draws with. */
public class EglCore {
    /**
     * The key of Android's recordable config attribute. It goes into the attribute list only when
     * FLAG_RECORDABLE is set.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    /** Flag: the config can feed a recorder's surface. */
    public static final int FLAG_RECORDABLE = 1;

    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLConfig config;

    public EglCore(EGLContext sharedContext, int flags) {
        // Null is turned into EGL_NO_CONTEXT, meaning no sharing, which is the value EGL expects.
        if (sharedContext == null) sharedContext = EGL14.EGL_NO_CONTEXT;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) throw new RuntimeException("unable to get EGL14 display");
        int[] version = new int[2];
        // The major and minor versions are written into one array, at indexes 0 and 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        // When FLAG_RECORDABLE is clear, the recordable slot holds EGL_NONE, which ends the list
        // there, so the 1 after it is never read.
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, 0x40 /* EGL_OPENGL_ES3_BIT_KHR */,
                (flags & FLAG_RECORDABLE) != 0 ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1,
                EGL14.EGL_NONE };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // At most one config is asked for, and a count[0] of zero means none matched.
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("unable to find an EGL config");
        }
        config = configs[0];
        // Client version 3 matches the ES3 renderable bit the config was chosen with.
        context = EGL14.eglCreateContext(display, config, sharedContext,
                new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) throw new RuntimeException("unable to create an EGL context");
    }

    /** A window surface on a Surface or SurfaceTexture. */
    public EGLSurface createWindowSurface(Object surface) {
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[] {EGL14.EGL_NONE}, 0);
        if (eglSurface == null) throw new RuntimeException("surface was null");
        return eglSurface;
    }

    public void makeCurrent(EGLSurface eglSurface) {
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) throw new RuntimeException("eglMakeCurrent failed");
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return EGL14.eglSwapBuffers(display, eglSurface);
    }

    public void releaseSurface(EGLSurface eglSurface) {
        EGL14.eglDestroySurface(display, eglSurface);
    }

    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound from this thread first so it can be destroyed at once.
            // eglReleaseThread then frees the thread's EGL state before the display is terminated.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }
}
