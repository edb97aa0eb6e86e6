/*
 * Handler that passes messages to a callback it holds only weakly, so queued messages do not keep
 * the callback alive; once it has been collected, further messages are dropped silently.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T extends Handler.Callback> extends Handler {

    public WeakReference<T> callbackRef;

    public WeakHandler(T callback, Looper looper) {
        super(looper);
        callbackRef = new WeakReference<T>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        T callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

}
