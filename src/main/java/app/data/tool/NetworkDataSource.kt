/*
 * Declares suspending access to Wi-Fi scan entries and the current connection details.
 */
package app.data.tool

import app.manager.network.WifiInfo2
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkDataSource {
    suspend fun getWifiInfoList(): MutableList<WifiInfo2>?
    suspend fun getConnectInfo(): ConnectInfo
}
