/*
 * Keeps track of which activities exist and which are resumed, and passes every lifecycle event on
 * to other listeners. LifecycleForwarder handles each event: it logs the event, updates the two
 * activity lists and the foreground flag where the event affects them, then calls the same method
 * on each entry in callbacks. The tracker's own state is therefore already updated when those
 * listeners run. A single shared tracker is created lazily through the companion.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crypto.xor.ByteStringDecoder
import app.base.util.Logger.log
import app.base.util.Logger
import common.util.delegates.lazy.LazyDelegates
import app.lifecycle.ValueHolder
import app.crypto.xor.StringDecoder

class ActivityTracker private constructor() {

    @JvmField
    val createdActivities = ArrayList<Activity>()
    /**
     * An activity is added on resume and removed on pause, so a non-empty list means at least one
     * activity is resumed.
     */
    @JvmField
    val resumedActivities = ArrayList<Activity>()

    /**
     * Holds whether any activity is resumed. It is recomputed on every pause and resume. For
     * example, if A is resumed and B resumes before A pauses, the list is [A, B]; pausing A leaves
     * [B], so the flag stays true.
     */
    @JvmField
    val foregroundState = ValueHolder(false)
    @JvmField
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    inner class LifecycleForwarder : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
            Logger.log(
                ByteStringDecoder.decode(byteArrayOf(), 145),
                ByteStringDecoder.decode(byteArrayOf(), 206) + activity
            )

            // ArrayList.add does not reject duplicates, and remove drops only the first match. A
            // repeated create or resume without its matching destroy or pause therefore leaves an
            // extra entry behind.
            createdActivities.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, savedState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.log(
                ByteStringDecoder.decode(byteArrayOf(), 207),
                ByteStringDecoder.decode(byteArrayOf(), 230) + activity
            )

            createdActivities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 183),
                ByteStringDecoder.decode(byteArrayOf(), 178) + activity
            )

            resumedActivities.remove(activity)
            // The flag is recomputed after the removal, so it reflects only the activities that
            // are still resumed.
            foregroundState.update(resumedActivities.isNotEmpty())
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.log(
                ByteStringDecoder.decode(byteArrayOf(), 39),
                ByteStringDecoder.decode(byteArrayOf(), 194) + activity
            )

            resumedActivities.add(activity)
            foregroundState.update(resumedActivities.isNotEmpty())
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        // Save-state, start and stop events change no tracked state; they are only logged and
        // forwarded.
        override fun onActivitySaveInstanceState(activity: Activity, out: Bundle) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 66),
                ByteStringDecoder.decode(byteArrayOf(), 208) + activity
            )

            callbacks.forEach { it.onActivitySaveInstanceState(activity, out) }
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.log(
                ByteStringDecoder.decode(byteArrayOf(), 45),
                ByteStringDecoder.decode(byteArrayOf(), 126) + activity
            )

            callbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 153),
                ByteStringDecoder.decode(byteArrayOf(), 188) + activity
            )

            callbacks.forEach { it.onActivityStopped(activity) }
        }
    }

    companion object {
        /**
         * The tracker is built on first access to instance.
         */
        val instance: ActivityTracker by LazyDelegates.lazyValue { ActivityTracker() }

        init {
            // Decodes an obfuscated string at class load; the result is unused.
            ByteStringDecoder.decode(byteArrayOf(), 187)
        }
    }
}
