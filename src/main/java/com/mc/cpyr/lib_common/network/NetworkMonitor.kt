package com.mc.cpyr.lib_common.network

import android.content.Context
import android.net.ConnectivityManager
import app.base.di.AppComponentHolder

/** Whether the device is online, asked of the system each time. */
object NetworkMonitor {
    val isAvailable: Boolean
        get() {
            val context = AppComponentHolder.baseAppComponent.context
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            @Suppress("DEPRECATION")
            return manager?.activeNetworkInfo?.isConnected == true
        }

    /** [isAvailable] under the name the quiz page reads it by. */
    val isEnabled: Boolean get() = isAvailable
}
