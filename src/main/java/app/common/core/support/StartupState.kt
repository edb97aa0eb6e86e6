package app.common.core.support

import app.lifecycle2.guard.StartupGuard

/** The start's state: [refresh] asks the start's hooks again whether they block it. */
object StartupState {
    @JvmStatic
    fun refresh() {
        StartupGuard.instance.refresh()
    }
}
