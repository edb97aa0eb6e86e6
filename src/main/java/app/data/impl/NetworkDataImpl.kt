/*
 * Reads nearby Wi-Fi scan results and the current connection from the platform WifiManager, doing
 * the reads on the IO dispatcher. getWifiInfoList sorts the scan results strongest signal first,
 * keeps the first entry for each non-empty SSID and maps those entries to WifiInfo2 with both
 * flags false. getConnectInfo copies the connection's fields into a ConnectInfo, using empty
 * strings where a text field is null. Before logging, both methods read NetworkHolder's lazy
 * value, which creates that instance on the first call.
 */
package app.data.impl

import android.net.wifi.ScanResult
import android.text.format.Formatter
import app.base.util.WifiHelper
import app.crypto.xor.StringDecoder
import app.data.tool.NetworkDataSource
import app.crash.DebugLog
import app.manager.network.WifiInfo2
import com.vellafen.sceneslib.manager.network.ConnectInfo
import support.text.StringPool
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NetworkDataImpl:NetworkDataSource {
    override suspend fun getWifiInfoList(): MutableList<WifiInfo2>? {
        NetworkHolder.lazyInstance.value
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 228), StringPool.decode(byteArrayOf(), 109))
        val scanResults = withContext(Dispatchers.IO) {
            try {
                WifiHelper.getWifiManager().scanResults
            } catch (e: Exception) {
                e.printStackTrace()
                // If reading the scan results throws, the method returns null rather than an empty
                // list.
                null
            }
        }
        if (scanResults != null) {
            val wifiInfoList = ArrayList<WifiInfo2>()
            val set: MutableSet<String> = LinkedHashSet()
            // Sorting runs before deduplication so that the strongest entry wins: levels -70, -50
            // and -60 are ordered -50, -60, -70.
            val sorted = scanResults.sortedWith(RssiComparator())
            var filterList = ArrayList<ScanResult>()
            sorted.forEach {
                // Entries are matched on SSID alone, so two access points that share a name
                // collapse into the stronger one. An entry with an empty SSID is dropped.
                val isDistinct = !it.SSID.isNullOrEmpty()
                        && !set.contains(it.SSID)
                set.add(it.SSID)
                if (isDistinct) {
                    filterList.add(it)
                }
            }
            filterList.forEach {
                val wifiInfo = WifiInfo2(it.SSID, it.BSSID, it.level, false, false, it.capabilities)
                wifiInfoList.add(wifiInfo)
            }
            return wifiInfoList
        }
        return null
    }

    override suspend fun getConnectInfo(): ConnectInfo {
        NetworkHolder.lazyInstance.value
        DebugLog.logInfo(StringPool.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 11))
        var ssid = ""
        var level = 0
        var bssid = ""
        var ip = ""
        var mac = ""
        val info = withContext(Dispatchers.IO) {
            val connection = WifiHelper.getWifiManager().connectionInfo
            ssid = connection.ssid ?: ""
            level = connection.rssi
            bssid = connection.bssid ?: ""
            // formatIpAddress reads the int as an IPv4 address in little-endian byte order.
            ip = Formatter.formatIpAddress(connection.ipAddress)
            mac = connection.macAddress ?: ""
            ConnectInfo(ssid, level, bssid, ip, mac)
        }
        return info
    }

    class RssiComparator : Comparator<ScanResult> {
        override fun compare(o1: ScanResult, o2: ScanResult): Int {
            // The arguments are swapped to give descending order, so levels closer to zero dBm
            // come first.
            return o2!!.level.compareTo(o1!!.level)
        }
    }
}
