package com.sdk.core.api.config

/**
 * The remote feature switch that the wallpaper detail reads to word its preview button. The config server that
 * turns it on is hidden, so it stays off.
 */
object SwitchConfig {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
