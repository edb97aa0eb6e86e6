package app.ads.packagewatch

import app.analytics2.AppKeys
import app.lib.core.base.log.factory.LoggerFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The install watch that [KeyStatusTask] reports to: the apps it marked as installed, each under the key that
 * [resolveKey] gives for a watched key (no caller shows another key form, so a key stands for itself); [logger] is the
 * flow's remote-entry logger. Nothing built creates it yet.
 */
class PackageInstallAdapter {
    val logger: LoggerFactory.Logger = AppKeys.createRemoteEntry()

    val installed: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun resolveKey(key: String): String = key

    fun markInstalled(key: String) {
        installed.add(key)
    }
}
