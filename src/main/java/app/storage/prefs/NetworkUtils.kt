/*
 * Reports whether the device has an active connection, using the Application held by AppContext.
 * If AppContext.application was never assigned, the resulting exception is caught and the result
 * is false, as with any other failure.
 */
package app.storage.prefs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.crypto.xor.ByteStringDecoder

/**
 * 网络工具类，用于检查设备网络连接状态。
 *
 */
object NetworkUtils {

    /**
     * 检查设备是否有网络连接。
     * 适用于所有 Android 版本（根据 SDK 版本执行不同逻辑）。
     *
     * @return 如果设备有网络连接返回 true，否则返回 false
     */
    fun isNetworkConnected(): Boolean {
        return try {
                // The service looked up by its decoded name is cast to ConnectivityManager; a
                // failed cast also ends in the catch.
                val connectivityManager = AppContext.application
                        .getSystemService(ByteStringDecoder.decode(byteArrayOf(), 205)) as ConnectivityManager

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    // Capabilities are null when there is no active network, and any transport
                    // other than cellular, Wi-Fi or Ethernet gives false.
                    capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    // Android 9 及以下使用旧方法（弃用但仍然兼容）
                    @Suppress("DEPRECATION")
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
