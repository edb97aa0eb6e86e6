package app.ads.status.log

import app.base.util.Logger

/** Hands out the logger the popup-scene callbacks write to. */
object LoggerHolder {
    @JvmStatic
    fun getLogger(): Logger = Logger
}
