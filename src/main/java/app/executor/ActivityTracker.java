/*
 * Follows whether the app is in the foreground or background from activity lifecycle and
 * trim-memory callbacks, and notifies registered listeners on each switch. A single instance is
 * created lazily through InstanceHolder. inBackground starts true, so the first resumed activity
 * fires onForeground. The switch to background fires when the started count drops to zero or on
 * TRIM_MEMORY_UI_HIDDEN. Listeners sit in a copy-on-write list, so a dispatch iterates over a
 * snapshot.
 */
package app.executor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import support.text.StringPool;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public AtomicBoolean flag = new AtomicBoolean(false);
    /**
     * Weak references added on creation and removed on destroy, so tracked activities can still be
     * garbage collected.
     */
    public HashSet<WeakReference<Activity>> activities = new HashSet<>();
    /**
     * Example: A starts (1), B starts (2), A stops (1), B stops (0); only the last stop triggers
     * the background dispatch.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Each transition fires only when this flag actually changes, so repeated resumes or stops do
     * not repeat listener calls.
     */
    public boolean inBackground = true;
    public CopyOnWriteArrayList<Listener> listeners;

    private ActivityTracker() {
        new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }

    public static class InstanceHolder {
        public final static ActivityTracker INSTANCE = new ActivityTracker();
    }

    public interface Listener {
        void onForeground();
        void onBackground();
    }

    public final void dispatchBackground() {
        final Iterator<Listener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final Listener listener = iterator.next();
            listener.onBackground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Checking !inBackground keeps this path and onActivityStopped from both dispatching
        // onBackground for the same switch.
        if (level == TRIM_MEMORY_UI_HIDDEN && !inBackground) {
            inBackground = true;
            dispatchBackground();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WeakReference<Activity> target = null;
        if (activity != null && !activity.getClass().getName().contains(StringPool.decode(new byte[]{}, 234))) {
            target = new WeakReference<>(activity);
        }
        target = new WeakReference<>(activity);

        // Foreground is signalled on resume, not on start, so listeners hear of it once an
        // activity is actually resumed.
        if (inBackground) {
            inBackground = false;
            final Iterator<Listener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final Listener listener = iterator.next();
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount.decrementAndGet();
        // The count is decremented before the zero check, so the stop of the last started activity
        // is the one that fires.
        if (!inBackground && startedCount.get() == 0) {
            inBackground = true;
            dispatchBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity outState, Bundle outState1) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> ref = iterator.next();
            // Matches by identity and removes only the first match; the break ends iteration right
            // after the removal, before the iterator is advanced again. Entries whose activity was
            // already collected are not removed here.
            if (ref != null && ref.get() == activity) {
                activities.remove(ref);
                break;
            }
        }
    }
}
