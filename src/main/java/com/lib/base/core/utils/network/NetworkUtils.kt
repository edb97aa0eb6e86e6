package com.lib.base.core.utils.network

import android.content.Context
import com.mc.cpyr.core.network.isNetworkAvailable

/** Network state of the change-background page. */
object NetworkUtils {
    /** Whether the device has a connected network. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = context.isNetworkAvailable()
}
