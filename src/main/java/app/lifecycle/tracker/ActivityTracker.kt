/*
 * Fans out Android activity lifecycle events: the tracker implements
 * Application.ActivityLifecycleCallbacks and forwards each callback it receives, with the same
 * arguments, to every listener added through registerCallback. The listener list is the only
 * state, shared by all callbacks, and nothing is ever removed from it.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

import support.text.StringPool

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Listeners are called in the order they were added; one added twice is called twice per
     * event, and with none, each callback does nothing.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    fun registerCallback(c: Application.ActivityLifecycleCallbacks) {
        callbacks.add(c)
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity,p1) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, p1) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    companion object {
        /**
         * Built on first access; lazy's default synchronized mode makes all callers share one
         * tracker.
         */
        val instance: ActivityTracker by lazy { ActivityTracker() }

        init {
            // Decoded at class load; the result is not used.
            StringPool.decode(byteArrayOf(), 36)
        }
    }
    
}
