package com.vellafen.sceneslib.manager.network

/** The current connection: its type, a name for it (the Wi-Fi name or the mobile generation), address and signal. */
class ConnectInfo(
    val networkType: NetworkType,
    val networkTypeName: String,
    val ip: String,
    val linkSpeed: String,
    val mac: String,
    val signalLevel: Int
) {
    var bssid: String = ""

    /** A Wi-Fi connection read from the Wi-Fi manager. */
    constructor(ssid: String, level: Int, bssid: String, ip: String, mac: String) :
        this(NetworkType.WIFI, ssid, ip, "", mac, level) {
        this.bssid = bssid
    }

    enum class NetworkType { NOT_CONNECTED, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, WIFI, UNKNOWN }
}
