/*
 * Tracks activity lifecycle events once registered on an Application: a weak map holds the
 * activities that are created but not yet destroyed, and a counter follows started minus stopped
 * activities. When a stop brings the counter to zero, the app is marked as in the background and,
 * if both the stored startup setting and the closeOnBackground switch are on,
 * closeActivities(true) finishes the tracked activities while keeping MainActivity. A later resume
 * clears the background mark, so the next drop to zero can close activities again.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.main.MainActivity
import app.base.util.Logger
import app.settings.startup.store.StartupSettings
import app.crypto.text.TextDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import app.crypto.xor.StringDecoder
import java.util.WeakHashMap

/**
 * 全局 Activity 生命周期追踪器（单例）。
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped. For example, A starts (1), B starts (2), A stops (1), B stops (0);
     * only that last stop counts as going to the background.
     */
    private var startedCount: Int = 0
    /**
     * Stops repeated zero-count stops from closing activities again until an activity is resumed.
     */
    private var inBackground: Boolean = false

    /**
     * Weak keys keep this map from holding an activity reachable if no destroy event arrives; the
     * class-name value is never read here.
     */
    private val activeActivities = WeakHashMap<Activity, String>(16)

    /**
     * Read from StartupSettings once, on the first background event; later changes to the stored
     * setting are not seen.
     */
    private val enabledFlag by lazy {
        StartupSettings.isCloseOnBackgroundEnabled()
    }

    /**
     * Runtime switch; activities are closed on background only when both this and enabledFlag are
     * true.
     */
    @Volatile
    var closeOnBackground: Boolean = true

    fun closeActivities(keepCurrent: Boolean) {
        val activities = activeActivities.keys
        Logger.tag(StringDecoder.decode(byteArrayOf(), 232))
            .i(TextDecoder.decode(byteArrayOf(), 80) + activities.size.toString())

        if (activities.isEmpty()) return

        // reversed() first copies the keys into a list, so removals from the map during the loop
        // do not disturb the iteration.
        activities.reversed().forEach { activity ->
            when {
                // This case is checked first, so with keepCurrent a MainActivity is only logged
                // and kept, even if it also matches the next case.
                keepCurrent && activity is MainActivity -> Logger.tag(StringDecoder.decode(byteArrayOf(), 248))
                    .i(StringDecoder.decode(byteArrayOf(), 174) + activity.toString())

                // Finishes activities that do not implement IBase, and also those that implement
                // IOutApp; an IBase that is not an IOutApp matches no case and is left running.
                activity !is IBase || activity is IOutApp -> {
                    Logger.tag(TextDecoder.decode(byteArrayOf(), 196))
                        .d(TextDecoder.decode(byteArrayOf(), 84) + activity::class.java.name)
                    activity.finish()
                    // Zero resource ids turn off the exit animation for the finished activity.
                    activity.overridePendingTransition(0, 0)
                }
            }
        }

        // Optional 500 ms pause that blocks the calling thread once all finish calls are made.
        if (StartupSettings.shouldWaitAfterClose()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 152))
                .i(StringDecoder.decode(byteArrayOf(), 253))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                // Interruption only shortens the wait
            }
        }
    }

    fun register(application: Application) {
        // Unregistering first means a second register call does not add duplicate callbacks, which
        // would count each start twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activeActivities[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activeActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ++startedCount
    }

    override fun onActivityStopped(activity: Activity) {
        --startedCount

        if (!inBackground && startedCount == 0) {
            inBackground = true
            Logger.tag(StringDecoder.decode(byteArrayOf(), 170))
                .i(StringDecoder.decode(byteArrayOf(), 57))
            Logger.tag(TextDecoder.decode(byteArrayOf(), 254))
                .i(
                    StringDecoder.decode(byteArrayOf(), 226) + enabledFlag.toString() +
                        StringDecoder.decode(byteArrayOf(), 95) + closeOnBackground.toString()
                )
            if (enabledFlag && closeOnBackground) {
                closeActivities(true)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        /**
         * The default lazy is synchronized, so concurrent first accesses get the same tracker.
         */
        val instance: ActivityTracker by lazy { ActivityTracker() }

        init {
            TextDecoder.decode(byteArrayOf(), 110)
        }
    }
}
