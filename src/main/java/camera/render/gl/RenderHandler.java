/*
 * Runs render work on the render thread's looper. Each incoming message first drains the queued
 * Runnables, then switches on msg.what to attach a surface and set up GL state, store a new view
 * size and refresh the coordinates, or release GL resources. It reaches the RenderThread only
 * through a weak reference and reads and replaces that thread's eglCore, windowSurface and
 * renderer fields directly, so all of this work belongs on the looper thread that owns the GL
 * context.
 */
package camera.render.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.camera.photo.gl.render.engine.egl.ActionHandler;
import app.camera.photo.gl.render.engine.egl.EglCore;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RenderHandler extends Handler {
    /**
     * Tasks wait here until the next message arrives, and RenderThread.run drains them once more
     * after the loop ends.
     */
    public ArrayList<Runnable> pendingTasks;
    /**
     * The handler is held weakly so it does not keep the thread alive; once the thread is
     * collected, every message is dropped by the check below.
     */
    public final WeakReference<RenderThread> threadRef;

    public RenderHandler(Looper looper, RenderThread renderThread) {
        super(looper);
        pendingTasks = new ArrayList<>();
        this.threadRef = new WeakReference<>(renderThread);
    }

    @Override
    public void handleMessage(Message msg) {
        if (threadRef.get() == null) {
            return;
        }
        // Queued tasks run before the message body, so work queued ahead of a message sees GL
        // state as it was before that message.
        runPendingTasks();
        RenderThread gLThread = threadRef.get();
        // 1: attach a surface, 2: resize the view, 3: release GL resources
        switch (msg.what) {
            case 1:
                Object obj = msg.obj;
                // Only these three object kinds are accepted; any other obj falls through to the
                // break with no surface attached.
                if (obj instanceof SurfaceHolder) {
                    gLThread.setSurface(((SurfaceHolder) obj).getSurface());
                } else if (obj instanceof Surface) {
                    gLThread.setSurface((Surface) obj);
                } else if (obj instanceof SurfaceTexture) {
                    SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                    Log.d(ByteStringDecoder.decode(new byte[] {}, 183),
                            StringDecoder.decode(new byte[] {}, 184));
                    gLThread.eglCore = new EglCore(null, 1);
                    gLThread.windowSurface = new ActionHandler(gLThread.eglCore, surfaceTexture);
                    // The context must be current on this thread before the GL state calls and
                    // renderer.init, because they act on whichever context is current.
                    gLThread.windowSurface.makeCurrent();
                    GLES30.glDisable(3024);
                    GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    GLES30.glEnable(2884);
                    GLES30.glEnable(2929);
                    gLThread.renderer.init(gLThread.contextRef);
                }
                break;
            case 2:
                // RenderThread.resize packs the width into arg1 and the height into arg2.
                int width = msg.arg1;
                int height = msg.arg2;
                TextureRenderer textureRenderer = gLThread.renderer;
                textureRenderer.viewWidth = width;
                textureRenderer.viewHeight = height;
                // The view size is always stored, but coordinates are only recomputed once a frame
                // size is known, because updateCoordinates divides by frameWidth and frameHeight.
                if (textureRenderer.frameWidth == 0 || textureRenderer.frameHeight == 0) {
                    break;
                }
                textureRenderer.updateCoordinates();
                textureRenderer.updateLayers();
                break;
            case 3:
                gLThread.release();
                break;
            case 4:
                ActionHandler surface = gLThread.windowSurface;
                break;
        }
    }

    /**
     * Tasks are taken from the front, so they run in the order they were added, and null entries
     * are skipped. The handler's monitor is held while each task runs.
     */
    public void runPendingTasks() {
        synchronized (this) {
            while (!pendingTasks.isEmpty()) {
                Runnable runnable = pendingTasks.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
