// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.impl

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import com.vellafen.sceneslib.manager.network.ConnectInfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import app.base.context.AppContext
import app.base.util.WifiHelper
import app.crypto.suffix.SuffixDecoder as StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.device.identity.DeviceIdReader

/**
 * Builds a ConnectInfo snapshot of the device's current network as a single-step, two-parameter
 * coroutine body. invokeSuspend first asks ConnectivityManager whether any network is active and
 * then whether it is Wi-Fi. Otherwise it buckets the TelephonyManager network type into an
 * internal code, and that code picks both the NetworkType and the label written into
 * networkTypeName. The five Ref holders are shared with the caller: this class writes into them
 * and reads them back to fill the result, so any holder not written on the chosen path keeps the
 * caller's earlier value.
 */
internal class ConnectInfoFetcher(
    private val networkTypeName: Ref.ObjectRef<String>,
    private val signalLevel: Ref.IntRef,
    private val ipAddress: Ref.ObjectRef<String>,
    private val linkSpeed: Ref.ObjectRef<String>,
    private val macAddress: Ref.ObjectRef<String>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>) -> Any? {

    /**
     * create ignores p1, and the Unit result passed in is never read; because the body never
     * suspends, the return value is the finished ConnectInfo.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ConnectInfoFetcher).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Hands the same Ref holders to the new instance, so writes from any run land in the
        // caller's shared variables.
        return ConnectInfoFetcher(
            networkTypeName,
            signalLevel,
            ipAddress,
            linkSpeed,
            macAddress,
            completion as Continuation<Any?>
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any exception here, including a missing service, yields false and so leads to the
        // NOT_CONNECTED path.
        val isOn = try {
            val cm =
                (AppContext.getAppContext()
                    .getSystemService(ByteStringDecoder.decode(byteArrayOf(), 229))
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 62))) as ConnectivityManager
            // From API 29 the active network counts as on only if it carries Wi-Fi, cellular or
            // Ethernet transport; older releases rely on the NetworkInfo connected flag.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                cm.activeNetworkInfo?.isConnected ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val connectInfoType = if (!isOn) {
            1
        } else {
            // Narrower test than above: only the Wi-Fi transport, or on older releases a connected
            // TYPE_WIFI network; an exception gives false and sends control to the mobile branch.
            val isWifiConnected = try {
                val cm =
                    (AppContext.getAppContext()
                        .getSystemService(ByteStringDecoder.decode(byteArrayOf(), 229))
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 62))) as ConnectivityManager
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    } ?: false
                } else {
                    cm.activeNetworkInfo?.run { isConnected && type == ConnectivityManager.TYPE_WIFI } == true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!isWifiConnected) {
                // Not inside a try, so an exception from this lookup leaves invokeSuspend instead
                // of falling back.
                val telephonyManager =
                    (AppContext.getAppContext()
                        .getSystemService(StringDecoder.decode(byteArrayOf(), 192))
                        ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 23))) as TelephonyManager
                // Raw telephony codes map to internal codes: the first group to 2, 13 to 4, 20 to
                // 5, the last group to 3, and anything else, including 0, to 7. For example, a
                // network type of 13 gives 4 and so MOBILE_4G.
                when (telephonyManager.networkType) {
                    1, 2, 4, 7, 11 -> 2
                    13 -> 4
                    20 -> 5
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> 3
                    else -> 7
                }
            } else 6
        }
        // Only the Wi-Fi case writes the address, speed, MAC and signal holders; every other case
        // sets just the label.
        val networkType = when (connectInfoType) {
            1 -> {
                networkTypeName.element = StringDecoder.decode(byteArrayOf(), 107)
                ConnectInfo.NetworkType.NOT_CONNECTED
            }
            2 -> {
                networkTypeName.element = ByteStringDecoder.decode(byteArrayOf(), 229)
                ConnectInfo.NetworkType.MOBILE_2G
            }
            3 -> {
                networkTypeName.element = StringDecoder.decode(byteArrayOf(), 86)
                ConnectInfo.NetworkType.MOBILE_3G
            }
            4 -> {
                networkTypeName.element = StringDecoder.decode(byteArrayOf(), 105)
                ConnectInfo.NetworkType.MOBILE_4G
            }
            5 -> {
                networkTypeName.element = StringDecoder.decode(byteArrayOf(), 30)
                ConnectInfo.NetworkType.MOBILE_5G
            }
            6 -> {
                val connectionInfo = try {
                    WifiHelper.getWifiManager().connectionInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // When the connection info is null or could not be read, no holder is written, yet
                // the type still reports WIFI.
                connectionInfo?.let {
                    // Strip the surrounding quotes the system puts around the SSID
                    var ssid = it.ssid ?: ""
                    if (ssid.startsWith('"') && ssid.endsWith('"')) {
                        ssid = ssid.substring(1, ssid.length - 1)
                    }
                    networkTypeName.element = ssid
                    if (networkTypeName.element == StringDecoder.decode(byteArrayOf(), 40)) {
                        networkTypeName.element = StringDecoder.decode(byteArrayOf(), 223)
                    }
                    // Buckets RSSI into five levels, 0 through 4.
                    signalLevel.element =
                            WifiManager.calculateSignalLevel(it.rssi, 5)
                    // The int keeps the first octet in its lowest byte, so bytes are read from low
                    // to high; for example, 0x0100A8C0 yields 192, 168, 0 and 1 in that order,
                    // joined by decoded separators.
                    val i = it.ipAddress
                    ipAddress.element = ((i and 0xFF).toString() + ByteStringDecoder.decode(
                        byteArrayOf(),
                        141
                    ) + (i shr 8 and 0xFF)) + StringDecoder.decode(
                        byteArrayOf(),
                        233
                    ) + (i shr 16 and 0xFF) + ByteStringDecoder.decode(
                        byteArrayOf(),
                        250
                    ) + (i shr 24 and 0xFF)
                    linkSpeed.element = StringBuilderDecoder.decode(byteArrayOf(), 174, StringBuilder().append(it.linkSpeed))
                    // A non-null value from DeviceIdReader takes precedence over the Wi-Fi MAC.
                    macAddress.element = DeviceIdReader.readDeviceId() ?: it.macAddress
                }
                ConnectInfo.NetworkType.WIFI
            }
            else -> {
                networkTypeName.element = StringDecoder.decode(byteArrayOf(), 205)
                ConnectInfo.NetworkType.UNKNOWN
            }
        }
        // Filled from the holders' current contents, so on non-Wi-Fi paths the address, speed, MAC
        // and signal fields carry whatever the caller stored in them.
        return ConnectInfo(
            networkType,
            networkTypeName.element,
            ipAddress.element,
            linkSpeed.element,
            macAddress.element,
            signalLevel.element
        )
    }
}
