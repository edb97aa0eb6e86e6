/*
 * Owns a Looper-backed thread that holds the EGL core, the window surface and a TextureRenderer,
 * and takes its work through a RenderHandler. run() prepares the looper, publishes it under the
 * thread's monitor and wakes any waiters. getHandler() blocks in waitForLooper(), so it returns a
 * usable handler only after start(). Sizes and surfaces reach the renderer as messages that
 * RenderHandler turns into setSurface, renderer updates or release calls on this thread. When the
 * loop quits, leftover tasks run, queued messages are dropped and all GL resources are released.
 */
package camera.render.gl;

import android.content.Context;
import android.opengl.GLES30;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import app.camera.photo.gl.render.CleanViewHolder;
import app.camera.photo.gl.render.engine.egl.ActionHandler;
import app.camera.photo.gl.render.engine.egl.EglCore;
import app.gl.util.GlUtils;
import com.strings.format.message.BuilderFinisher;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public class RenderThread extends Thread {
    public final Object lock = new Object();

    public Context contextRef;
    public final TextureRenderer renderer;
    public CleanViewHolder displayMode;

    public final float[] matrix = new float[16];

    /**
     * -1 means no texture is held; release deletes the texture only when the value differs from -1
     * and then resets it.
     */
    public int textureId = -1;
    /**
     * Passed to Process.setThreadPriority in run; negative values rank above the default of 0.
     */
    public int threadPriority = -4;
    public Looper looper;
    public RenderHandler handler;
    public EglCore eglCore;
    public ActionHandler windowSurface;
    /**
     * Cleared at the end of run, after release has finished.
     */
    public volatile boolean running;
    public final CaptureState state = new CaptureState();

    /** A capture the page asked for (message 4 tells the handler). */
    public static class CaptureState {
        public boolean captureRequested;
    }

    static {
        ByteStringDecoder.decode(new byte[] {}, 143);
    }

    public RenderThread(Context context) {
        super(ByteStringDecoder.decode(new byte[] {}, 149));
        contextRef = context;
        displayMode = CleanViewHolder.CsLayoutCardScreenBinding;
        renderer = new TextureRenderer();
        running = false;
    }

    // Blocks until run() has prepared the looper, or returns null if the thread is not alive.
    public final Looper waitForLooper() {
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    // An interrupt is swallowed and the loop waits again; it stops only when the
                    // looper is set or the thread dies, and in the second case null is returned.
                    this.wait();
                } catch (InterruptedException unused) {
                }
            }
        }
        return looper;
    }

    /**
     * The window surface is made current first, so the texture delete and the programs'
     * destroyProgram act on this thread's context. The surface is released before the EGL core
     * that created it.
     */
    public void release() {
        Log.d(StringDecoder.decode(new byte[] {}, 146), ByteStringDecoder.decode(new byte[] {},
                119));
        if (windowSurface != null) {
            windowSurface.makeCurrent();
        }
        if (textureId != -1) {
            float[] identityMatrix = GlUtils.identityMatrix;
            GLES30.glDeleteTextures(1, new int[] {textureId}, 0);
            textureId = -1;
        }
        renderer.releaseBuffers();
        renderer.releaseLayers();
        if (windowSurface != null) {
            windowSurface.releaseSurface();
            windowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Without a context, nothing is created, because renderer.init needs a Context to build its
     * programs.
     */
    public void setSurface(Surface surface) {
        if (contextRef == null) {
            return;
        }
        Log.d(StringDecoder.decode(new byte[] {}, 113), StringDecoder.decode(new byte[] {},
                117));
        eglCore = new EglCore(null, 1);
        windowSurface = new ActionHandler(eglCore, surface, false);
        // The context is made current before the GL state and renderer.init, so the shader
        // programs are built in this new context.
        windowSurface.makeCurrent();
        GLES30.glDisable(3024);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES30.glEnable(2884);
        GLES30.glEnable(2929);
        renderer.init(contextRef);
    }

    /**
     * The handler is created lazily; the first call blocks until run() has prepared the looper.
     */
    public RenderHandler getHandler() {
        if (handler == null) {
            handler = new RenderHandler(waitForLooper(), this);
        }
        return handler;
    }

    /**
     * The size is only logged and queued here. The renderer's fields change later on the render
     * thread, when message 2 is handled.
     */
    public void resize(int width, int height) {
        String tag = ByteStringDecoder.decode(new byte[] {}, 187);
        StringBuilder builder = new StringBuilder();
        BuilderFinisher.appendDecoded(new byte[] {}, 136, builder, width);
        Log.d(tag, builder.append(ByteStringDecoder.decode(new byte[] {}, 82))
                .append(height).toString());
        RenderHandler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(2, width, height));
    }

    @Override
    public void run() {
        Looper.prepare();
        // The looper is published under the same monitor waitForLooper waits on, and notifyAll
        // wakes every caller blocked there.
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(threadPriority);
        // This blocks until the looper quits; the cleanup below runs only after that.
        Looper.loop();
        // Tasks still queued run first, pending messages are then discarded so none reach a
        // released context, and GL resources are freed last.
        getHandler().runPendingTasks();
        getHandler().removeCallbacksAndMessages(null);
        release();
        running = false;
        Log.d(ByteStringDecoder.decode(new byte[] {}, 251), ByteStringDecoder.decode(new byte[] {}, 87));
    }
}
