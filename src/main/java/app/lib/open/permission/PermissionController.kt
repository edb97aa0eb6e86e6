package app.lib.open.permission

import app.base.util.Logger

/**
 * The log of the startup checks (permissions, privacy, splash steps): each step records or logs a line here.
 */
class PermissionController private constructor() {

    fun record(message: String) {
        Logger.log(message)
    }

    fun logMessage(message: String) {
        Logger.log(message)
    }

    fun logEvent(message: String) {
        Logger.log(message)
    }

    companion object {
        private val sharedInstance by lazy { PermissionController() }

        @JvmStatic
        fun getInstance(): PermissionController = sharedInstance
    }
}
