package app.update.start

import java.net.NetworkInterface

/**
 * Whether a tunnel (VPN) network interface is up: `ATOnlineUpdateWork` requests its config only when none is, and
 * otherwise just logs.
 */
object NetworkCheck {
    @JvmStatic
    fun hasActiveNetworkInterface(): Boolean = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
}
