package app.lifecycle2

import app.lifecycle2.guard.StartupGuard

/** Blocks the launch while no activity of the app is started. */
object ForegroundHook : StartupGuard.Hook {
    override fun blocks(): Boolean = !AppProxy.activityTracker().isForeground()
}
