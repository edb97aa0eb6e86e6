package app.logging

import app.base.util.Logger

/** Hands out the logger the ad status callbacks write to. */
class LoggerHolder {
    val logger = Logger

    companion object {
        @JvmStatic
        val instance: LoggerHolder by lazy { LoggerHolder() }
    }
}
