package app.common.lib.core.util.network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network. */
fun Context.isConnected(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
