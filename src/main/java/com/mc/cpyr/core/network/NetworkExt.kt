package com.mc.cpyr.core.network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network (the wallpaper page checks it before it shows its pages). */
fun Context.isNetworkAvailable(): Boolean =
    getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
