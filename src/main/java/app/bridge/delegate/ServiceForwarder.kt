package app.bridge.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Hands the app's launches on to the system and keeps whether the app's services are on: they are started once
 * the user agrees on the welcome screen ([initServices]) or from the tools list ([initialize]), and stopped by
 * [destroy].
 */
object ServiceForwarder {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun initServices() {
        enabled = true
    }

    @JvmStatic
    fun initialize(context: Context) {
        initServices()
    }

    @JvmStatic
    fun destroy() {
        enabled = false
    }

    /** Starts the home-task launch built by the caller. */
    @JvmStatic
    fun handleEvent(context: Context, intent: Intent) {
        dispatchIntent(context, intent)
    }

    /** Starts the activity the intent names; from a context that is no activity it goes in a new task. */
    @JvmStatic
    fun dispatchIntent(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
