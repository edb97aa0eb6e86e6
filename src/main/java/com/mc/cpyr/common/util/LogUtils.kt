/*
 * Sends debug lines to Logcat through one shared Logger tagged Wallpaper.
 */
package com.mc.cpyr.common.util

import android.util.Log

/** The wallpaper pages' debug log. */
object LogUtils {
    class Logger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }

    private val logger = Logger("Wallpaper")

    @JvmStatic
    fun getLogger(): Logger = logger
}
